/*
 * Closes the dubbing screen when an event with code 3017 arrives and ignores all other codes. Each
 * event must be a ResultHolder.
 */
package app.dubbing.voice.task;

import app.util.result.ResultHolder;
import com.renriria.dubbing.ui.viewModel.voice.MakeDubbingViewModel;
import io.reactivex.functions.Consumer;

public class ReloadEventConsumer implements Consumer<Object> {
    public final MakeDubbingViewModel viewModel;

    public ReloadEventConsumer(MakeDubbingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object request) throws Exception {
        ResultHolder resultHolder = (ResultHolder) request;
        // event code 3017 closes the page
        if (3017 == resultHolder.code) {
            viewModel.finish();
        }
    }
}
