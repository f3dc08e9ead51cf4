/*
 * Handles the logout response. On success it sets LOGIN_STATUS to false, posts result code 3008 on
 * RxBus and finishes LogoutViewModel's screen; otherwise it shows the server's error message.
 */
package app.viewmodel.my.observer;

import com.renriria.dubbing.ui.viewModel.my.LogoutViewModel;
import com.wellazo.mybase.bus.RxBus;
import com.wellazo.mybase.http.base.BaseResponse;

import app.net.BaseObserver;
import app.base.kit.util.SpUtil;
import base.util.ToastUtil;
import app.util.result.ResultHolder;
import io.reactivex.disposables.Disposable;

public class LogoutObserver extends BaseObserver {
    public final LogoutViewModel viewModel;

    public LogoutObserver(LogoutViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(Object t) {
        BaseResponse response = (BaseResponse) t;
        if (response.isSuccess()) {
            // apply() changes the in-memory preferences immediately and writes them to disk in the
            // background, so readers see false before the event goes out.
            SpUtil.getInstance().preferences.edit().putBoolean("LOGIN_STATUS", false).apply();
            RxBus.getDefault().post(new ResultHolder<>(3008));
            viewModel.finish();
        }else{
            ToastUtil.show(response.getStatus().getErrMsg());
        }
    }
}
