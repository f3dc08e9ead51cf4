/*
 * Reacts to result events for the finished list. Every code is logged, 3007 reloads the synthesis
 * list, 3008 clears tabChecked, and other codes change nothing. Any object other than a
 * ResultHolder fails the cast.
 */
package app.ui.viewmodel.listener;

import com.renriria.dubbing.ui.viewModel.FragmentFinishedViewModel;

import app.util.result.ResultHolder;
import app.log.core.LogUtil;

import io.reactivex.functions.Consumer;

public class FinishedEventConsumer implements Consumer {
    public final FragmentFinishedViewModel viewModel;

    public FinishedEventConsumer(FragmentFinishedViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) throws Exception {
        ResultHolder resultHolder = (ResultHolder) o;
        LogUtil.log("刷新-->" + resultHolder.code);
        if (resultHolder.code == 3007) {
            viewModel.loadSynthesisList();
        } else if (resultHolder.code == 3008) {
            viewModel.tabChecked.set(false);
        }
    }
}
