/*
 * Completes a play or share request on the finished list. On success it publishes watermarkPath to
 * playEvent when isMyDub is set, otherwise to shareEvent, then deletes the cached file and hides
 * loading. On error it shows a toast and hides loading.
 */
package app.ui.viewmodel.listener;

import com.renriria.dubbing.ui.viewModel.FragmentFinishedViewModel;

import base.util.ToastUtil;
import app.util.result.ResultCallback;

public class FinishedPlayCallback implements ResultCallback {
    public final FragmentFinishedViewModel viewModel;
    public final boolean isMyDub;

    public FinishedPlayCallback(FragmentFinishedViewModel viewModel, boolean isMyDub) {
        this.viewModel = viewModel;
        this.isMyDub = isMyDub;
    }

    @Override
    public void result(Object o) {
        if (isMyDub) {
            viewModel.uiState.playEvent.setValue(viewModel.watermarkPath.get());
        } else {
            viewModel.uiState.shareEvent.setValue(viewModel.watermarkPath.get());
        }
        viewModel.deleteCachedFile();
        viewModel.hideLoading();
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show("播放失败");
        viewModel.hideLoading();
    }
}
