/*
 * Bus consumer that finishes the audition screen through its view model when a ResultHolder with
 * code 3017 arrives. It ignores every other code, and a non-ResultHolder object throws
 * ClassCastException.
 */
package app.dubbing.voice.task;

import com.renriria.dubbing.ui.viewModel.voice.MakeAuditionViewModel;

import app.util.result.ResultHolder;
import io.reactivex.functions.Consumer;

public class MakeAuditionMessageConsumer implements Consumer {
    public final MakeAuditionViewModel viewModel;

    public MakeAuditionMessageConsumer(MakeAuditionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) throws Exception {
        ResultHolder message = (ResultHolder) o;
        switch (message.code) {
            case 3017: {
                viewModel.finish();
                break;
            }
        }
    }
}
