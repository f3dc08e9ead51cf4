/*
 * Backs an account-settings screen. It exposes nickName for binding, opens LogoutActivity, the
 * account-cancellation screen, and closes itself, and signs the user out. Sign-out builds a
 * request from RequestInfo and a SignOutInfo holding the user ID, encrypts it, and passes the
 * mapped reply to EditDataObserver.
 */
package com.renriria.dubbing.ui.viewModel.my;

import android.app.Application;

import androidx.databinding.ObservableField;

import app.callback.Action;
import app.callback.Notifier;

import com.renriria.dubbing.bean.request.BaseRequest;
import com.renriria.dubbing.bean.request.RequestInfo;
import com.renriria.dubbing.bean.request.SignOutInfo;
import com.renriria.dubbing.ui.activity.my.LogoutActivity;
import com.wellazo.mybase.base.BaseViewModel;

import app.network.api.HttpRepository;
import app.network.api.ResponseMapper;
import app.dubbing.audio.GsonUtil;
import app.net.HttpUtils;
import app.viewmodel.my.observer.EditDataObserver;

public class EditDataViewModel extends BaseViewModel {
    public EditDataViewModel(Application application) {
        super(application);
    }

    // 返回
    public Notifier backCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            finish();
        }
    });

    public ObservableField<String> nickName = new ObservableField<>();

    public Notifier openLogoutCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            // Passes no extras; finishing here means leaving LogoutActivity does not come back to
            // this screen.
            startActivity(LogoutActivity.class,null);
            finish();
        }
    });

    // 退出登录
    public Notifier signOutCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            RequestInfo requestInfo = new RequestInfo(context);
            // Without user info there is no ID to sign out, so the command does nothing, not even
            // a toast.
            if(requestInfo.getUserInfo() != null){
                SignOutInfo signOutInfo = new SignOutInfo(requestInfo.getUserInfo().getUserId());
                BaseRequest baseRequest = new BaseRequest<>(requestInfo,signOutInfo);
                HttpRepository httpRepository = HttpRepository.getInstance();
                String json = GsonUtil.toJson(baseRequest);

                // Same pipeline as the bill request: an encrypted body, ResponseMapper before the
                // schedulers, and an observer given this view model to react to the result.
                httpRepository.applySchedulers(httpRepository.apiService.logout(HttpUtils.encryptedBody(json))
                        .map(new ResponseMapper(httpRepository))).subscribe(new EditDataObserver(EditDataViewModel.this));
            }
        }
    });
}
