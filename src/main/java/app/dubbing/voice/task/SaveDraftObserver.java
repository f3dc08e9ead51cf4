/*
 * Handles the save-draft response and dismisses the loading indicator first. On success it shows a
 * toast, posts code 3006 on the default RxBus and finishes the screen. A rejected save shows the
 * server's message and leaves the screen open.
 */
package app.dubbing.voice.task;

import app.log.core.LogUtil;
import app.net.BaseObserver;
import app.text.TextBuilder;
import base.util.ToastUtil;
import com.renriria.dubbing.ui.viewModel.voice.MakeDubbingViewModel;
import com.wellazo.mybase.bus.RxBus;
import com.wellazo.mybase.http.base.BaseResponse;
import io.reactivex.disposables.Disposable;

public class SaveDraftObserver extends BaseObserver {
    public final MakeDubbingViewModel viewModel;


    public SaveDraftObserver(MakeDubbingViewModel viewModel) {
        this.viewModel = viewModel;


    }

    @Override
    public void onNext(Object request) {
        BaseResponse baseResponse = (BaseResponse) request;
        LogUtil.log("保存草稿--->" + baseResponse.toString());
        viewModel.dismissLoading();
        if (baseResponse.isSuccess()) {
            ToastUtil.show("保存成功");
            TextBuilder.postCode(3006, RxBus.getDefault());
            viewModel.finish();//刷新我的作品列表并关闭页面
        } else {
            ToastUtil.show("保存失败" + baseResponse.getStatus().getErrMsg());
        }
    }

    /**
     * A network error also closes the screen, unlike a rejected response.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.dismissLoading();
        ToastUtil.show("保存出错");
        viewModel.finish();
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }
}
