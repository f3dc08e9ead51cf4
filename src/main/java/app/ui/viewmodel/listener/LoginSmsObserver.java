/*
 * Observes the request that sends an SMS login code. The subscription is registered with the view
 * model, and the server's message and code are logged on every response. Only a successful
 * response posts codeSent and shows a confirmation toast; a failed one shows nothing to the user.
 */
package app.ui.viewmodel.listener;

import com.renriria.dubbing.ui.viewModel.LoginViewModel;
import com.wellazo.mybase.http.base.BaseResponse;

import app.net.BaseObserver;
import base.util.ToastUtil;
import app.log.core.LogUtil;

import io.reactivex.disposables.Disposable;

public class LoginSmsObserver extends BaseObserver {
    public final LoginViewModel viewModel;

    public LoginSmsObserver(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addSubscribe(d);
    }

    @Override
    public void onNext(Object o) {
        BaseResponse loginBaseResponse = (BaseResponse) o;
        LogUtil.log(loginBaseResponse.getStatus().getErrMsg());
        LogUtil.log(loginBaseResponse.getStatus().getErrCd());
        if (loginBaseResponse.isSuccess()) {
            viewModel.events.codeSent.post(null);
            ToastUtil.show("短信发送成功");
        }
    }
}
