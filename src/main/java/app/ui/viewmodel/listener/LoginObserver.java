/*
 * Handles the login request's result for the given LoginViewModel. A success stores a UserInfo and
 * the returned login bean through SpUtil, sets the login flag, broadcasts three result codes over
 * RxBus and closes the screen. A failed response only shows the server's error message. Every
 * outcome, including a thrown error, hides the loading indicator, and an error also closes the
 * screen.
 */
package app.ui.viewmodel.listener;

import com.renriria.dubbing.bean.response.LoginBean;
import com.renriria.dubbing.ui.viewModel.LoginViewModel;
import com.wellazo.mybase.bus.RxBus;
import com.wellazo.mybase.http.base.BaseResponse;
import com.wellazo.mybase.http.base.UserInfo;

import app.net.BaseObserver;
import app.base.kit.util.SpUtil;
import base.util.ToastUtil;
import app.util.result.ResultHolder;
import io.reactivex.disposables.Disposable;

public class LoginObserver extends BaseObserver {
    public final LoginViewModel viewModel;
    /**
     * Kept so the stored UserInfo can combine it with the token and user id from the response.
     */
    public final String account;

    public LoginObserver(LoginViewModel viewModel, String account) {
        this.viewModel = viewModel;
        this.account = account;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ToastUtil.show(e.getMessage());
        viewModel.hideLoading();
        viewModel.finish();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        viewModel.addDisposable(disposable);
    }

    @Override
    public void onNext(Object t) {
        BaseResponse<LoginBean> response = (BaseResponse<LoginBean>) t;
        if (response.isSuccess()) {
            ToastUtil.show("登录成功");
            UserInfo userInfo = new UserInfo(
                    account,
                    response.getDataInfo().getToken(),
                    response.getDataInfo().getUserId());
            SpUtil.getInstance().put("USER_INFO", userInfo);
            SpUtil.getInstance().put("LOGIN_BEAN", response.getDataInfo());
            // The flag is written through the preferences editor with apply(), which changes the
            // in-memory value at once and saves it in the background.
            SpUtil.getInstance().preferences.edit().putBoolean("LOGIN_STATUS", true).apply();
            RxBus.getDefault().post(new ResultHolder<>(301101));
            RxBus.getDefault().post(new ResultHolder<>(3006));
            RxBus.getDefault().post(new ResultHolder<>(3007));
            viewModel.finish();
        } else {
            ToastUtil.show(response.getStatus().getErrMsg());
        }
        viewModel.hideLoading();
    }

    @Override
    public void onComplete() {
    }
}
