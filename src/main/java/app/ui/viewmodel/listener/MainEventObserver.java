/*
 * Maps result codes from an RxJava stream onto main-screen UI state: 3001 posts tab index 2 and
 * 3002 posts tab index 1, while 3003 shows the bottom bar and 3004 hides it.
 */
package app.ui.viewmodel.listener;

import com.renriria.dubbing.ui.viewModel.MainViewModel;

import app.util.result.ResultHolder;
import io.reactivex.functions.Consumer;

public class MainEventObserver implements Consumer<ResultHolder> {
    public final MainViewModel viewModel;

    public MainEventObserver(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(ResultHolder resultHolder) throws Exception {
        // A code other than these four falls through every branch and changes nothing.
        if (resultHolder.code == 3001) {
            viewModel.tabEvents.tabIndex.post(2);
        } else if (resultHolder.code == 3002) {
            viewModel.tabEvents.tabIndex.post(1);
        } else if (resultHolder.code == 3003) {
            viewModel.bottomBarVisible.set(true);
        } else if (resultHolder.code == 3004) {
            viewModel.bottomBarVisible.set(false);
        }
    }
}
