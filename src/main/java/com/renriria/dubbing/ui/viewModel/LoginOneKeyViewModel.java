/*
 * Performs the login request for the one-key login screen, saves the returned user data to shared
 * preferences and broadcasts completion codes on RxBus. The constructor subscribes
 * OneKeyLoginEventConsumer to ResultHolder events on the main thread. login builds a BaseRequest
 * from an empty UserInfo and the given credentials and sends it through
 * HttpRepository.requestLogin. A success response, a failed status and a transport error all end
 * by finishing the screen.
 */
package com.renriria.dubbing.ui.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.renriria.dubbing.bean.request.BaseRequest;
import com.renriria.dubbing.bean.request.LoginInfo;
import com.renriria.dubbing.bean.request.RequestInfo;
import com.renriria.dubbing.bean.response.LoginBean;
import com.wellazo.mybase.base.BaseViewModel;
import com.wellazo.mybase.bus.RxBus;
import com.wellazo.mybase.http.base.BaseResponse;
import com.wellazo.mybase.http.base.UserInfo;

import app.util.result.ResultHolder;
import app.network.api.HttpRepository;
import app.ui.viewmodel.listener.OneKeyLoginEventConsumer;
import app.dubbing.audio.GsonUtil;
import app.log.core.LogUtil;
import app.net.BaseObserver;
import app.base.kit.util.SpUtil;
import base.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import okhttp3.OkHttpClient;

public class LoginOneKeyViewModel extends BaseViewModel {
    public OkHttpClient okHttpClient = new OkHttpClient();

    public LoginOneKeyViewModel(@NonNull Application application) {
        super(application);
        addSubscribe(RxBus.getDefault().toObservable(ResultHolder.class)//订阅rxbus事件
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OneKeyLoginEventConsumer(this)));
    }

    /**
     * type must not be null, because type.equals is called on it. Only "onekey" takes the stored
     * name from the response nickname. Any other type stores id in that position.
     */
    public void login(final String id, String code, final String type, String loginAccount) {
        RequestInfo requestInfo = new RequestInfo(context, new UserInfo("", "", ""));
        BaseRequest baseRequest = new BaseRequest(requestInfo, new LoginInfo(id, code, type, loginAccount));
        LogUtil.debug("上行数据--->");
        HttpRepository.getInstance().requestLogin(GsonUtil.toJson(baseRequest))
                .subscribe(new BaseObserver<BaseResponse<LoginBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        // An error shows the exception message, dismisses the dialog and closes
                        // the screen, so no retry happens here.
                        super.onError(e);
                        LoginOneKeyViewModel.this.dismissDialog();
                        ToastUtil.show(e.getMessage());
                        LoginOneKeyViewModel.this.finish();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registering the disposable with the base class ties the request to this
                        // model's other subscriptions.
                        LoginOneKeyViewModel.this.addSubscribe(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse<LoginBean> dataBaseResponse) {
                        if (dataBaseResponse.isSuccess()) {
                                ToastUtil.show("登录成功");
                            UserInfo userInfo = type.equals("onekey") ?
                                    new UserInfo(dataBaseResponse.getDataInfo().getUserNickName(),
                                            dataBaseResponse.getDataInfo().getToken(),
                                            dataBaseResponse.getDataInfo().getUserId()) :
                                    new UserInfo(id,
                                            dataBaseResponse.getDataInfo().getToken(),
                                            dataBaseResponse.getDataInfo().getUserId());
                            // USER_INFO and LOGIN_BEAN are written before LOGIN_STATUS becomes
                            // true. A reader such as FragmentMyViewModel.loadUserState checks the
                            // flag first and then reads LOGIN_BEAN.
                            SpUtil.getInstance().put("USER_INFO", userInfo);
                            SpUtil.getInstance().put("LOGIN_BEAN", dataBaseResponse.getDataInfo());
                            SpUtil.getInstance().preferences.edit().putBoolean("LOGIN_STATUS", true).apply();

                            // The three codes are posted only after the preferences are written,
                            // so their subscribers already see the logged-in state.
                            RxBus.getDefault().post(new ResultHolder<>(3006));
                            RxBus.getDefault().post(new ResultHolder<>(3007));
                            RxBus.getDefault().post(new ResultHolder<>(301101));
                        } else {
                            ToastUtil.show(dataBaseResponse.getStatus().getErrMsg());
                        }
                        // Runs for both a success and a failed status, so the screen closes in
                        // either case.
                        LoginOneKeyViewModel.this.dismissDialog();
                        LoginOneKeyViewModel.this.finish();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * WeChat sign-in was cancelled or refused: only the loading dialog goes away.
     */
    public void onLoginCancel() {
        hideLoading();
    }

}
