package app.ui.viewmodel.listener;

import com.renriria.dubbing.ui.viewModel.FragmentFinishedViewModel;

import app.base.mvvm.utils.ToastUtil;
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
            viewModel.uiState.myDubPlayEvent.h(viewModel.watermarkPath.get());
        } else {
            viewModel.uiState.otherDubPlayEvent.h(viewModel.watermarkPath.get());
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
