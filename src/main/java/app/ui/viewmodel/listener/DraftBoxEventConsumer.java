/*
 * Reacts to result events for the draft box: code 3006 reloads the drafts, code 3008 turns
 * batchMode off, and every other code is ignored. The event must be a ResultHolder or the cast
 * throws.
 */
package app.ui.viewmodel.listener;

import com.renriria.dubbing.ui.viewModel.FragmentDraftBoxViewModel;

import app.util.result.ResultHolder;

import io.reactivex.functions.Consumer;

public class DraftBoxEventConsumer implements Consumer {
    public final FragmentDraftBoxViewModel viewModel;

    public DraftBoxEventConsumer(FragmentDraftBoxViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) throws Exception {
        ResultHolder resultHolder = (ResultHolder) o;
        if (resultHolder.code == 3006) {
            viewModel.loadDrafts();
        } else if (resultHolder.code == 3008) {
            viewModel.batchMode.set(false);
        }
    }
}
