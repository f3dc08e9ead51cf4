/*
 * Observes the draft delete request. The subscription is registered with the view model. Success
 * shows a toast and reloads the drafts, and failure shows the server's error message.
 */
package app.ui.viewmodel.listener;

import com.renriria.dubbing.ui.viewModel.FragmentDraftBoxViewModel;
import com.wellazo.mybase.http.base.BaseResponse;

import app.net.BaseObserver;
import base.util.ToastUtil;
import app.log.core.LogUtil;

import io.reactivex.disposables.Disposable;

public class DraftBoxDeleteObserver extends BaseObserver {
    public final FragmentDraftBoxViewModel viewModel;

    public DraftBoxDeleteObserver(FragmentDraftBoxViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addSubscribe(d);
    }

    @Override
    public void onNext(Object o) {
        // The response arrives untyped and is cast; a payload of another type throws
        // ClassCastException here.
        BaseResponse baseResponse = (BaseResponse) o;
        LogUtil.log("删除草稿箱-->" + baseResponse.isSuccess());
        if (baseResponse.isSuccess()) {
            ToastUtil.show("删除成功");
            viewModel.loadDrafts();
        } else {
            ToastUtil.show(baseResponse.getStatus().getErrMsg());
        }
    }
}
