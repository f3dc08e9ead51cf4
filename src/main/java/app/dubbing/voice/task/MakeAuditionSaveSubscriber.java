/*
 * Observes the request that saves a made audition and passes its disposable to the view model's
 * addSubscribe. Both error and response paths hide progress and dismiss the dialog. A successful
 * response shows a toast and posts code 3007 on RxBus. It then either finishes the screen or emits
 * the new dubId through saveSuccessEvent, depending on closeOnSuccess.
 */
package app.dubbing.voice.task;

import com.renriria.dubbing.bean.response.FileSaveBean;
import com.renriria.dubbing.ui.viewModel.voice.MakeAuditionViewModel;
import com.wellazo.mybase.bus.RxBus;
import com.wellazo.mybase.http.base.BaseResponse;

import app.util.result.ResultHolder;
import app.net.BaseObserver;
import base.util.ToastUtil;
import io.reactivex.disposables.Disposable;

public class MakeAuditionSaveSubscriber extends BaseObserver {
    public final MakeAuditionViewModel viewModel;
    /**
     * True finishes the screen after a successful save, and false keeps it open and reports the
     * dubId instead.
     */
    public final boolean closeOnSuccess;
    public MakeAuditionSaveSubscriber(MakeAuditionViewModel viewModel,boolean closeOnSuccess) {
        this.viewModel = viewModel;
        this.closeOnSuccess = closeOnSuccess;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addSubscribe(d);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.events.hideProgressEvent.setValue(null);
        viewModel.dismissDialog();
    }

    @Override
    public void onNext(Object o) {

        BaseResponse<FileSaveBean> response = (BaseResponse<FileSaveBean>) o;
        viewModel.events.hideProgressEvent.setValue(null);
        if(response.isSuccess()){
            ToastUtil.show("保存成功");
            // 3007 goes out to bus subscribers before the screen may finish, so listeners hear of
            // the save either way.
            RxBus.getDefault().post(new ResultHolder<>(3007, null));
            if(closeOnSuccess){
                viewModel.finish();
            }else{
                viewModel.events.saveSuccessEvent.setValue(response.getDataInfo().getDubId());
            }
        }else{
            // An unsuccessful response only shows a toast, and the dialog is still dismissed
            // below.
            ToastUtil.show("保存失败");
        }
        viewModel.dismissDialog();
    }
}
