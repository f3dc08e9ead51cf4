/*
 * Handles account cancellation. The user must first tick an agreement box, whose state reaches
 * agreed through agreeChangedCommand. Only then does confirmLogoutCommand send an encrypted
 * request to the destroyAccount endpoint. The reply passes through ResponseMapper to
 * LogoutObserver.
 */
package com.renriria.dubbing.ui.viewModel.my;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import app.callback.Action;
import app.callback.Notifier;
import app.callback.ValueCallback;

import com.renriria.dubbing.bean.request.BaseRequest;
import com.renriria.dubbing.bean.request.RequestInfo;
import com.renriria.dubbing.bean.request.SignOutInfo;
import com.wellazo.mybase.base.BaseViewModel;

import app.network.api.ResponseMapper;
import app.network.api.HttpRepository;
import app.dubbing.audio.GsonUtil;
import app.net.HttpUtils;
import app.viewmodel.my.observer.LogoutObserver;
import base.util.ToastUtil;

public class LogoutViewModel extends BaseViewModel {
    public LogoutViewModel(Application application) {
        super(application);
    }

    public Notifier backCommand = new Notifier<>(new Action(){
        @Override
        public void call() {
            finish();
        }
    });

    public Notifier confirmLogoutCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            // 判断是否同意协议
            if(!agreed.get()){
                ToastUtil.show("请勾选同意注销协议!");
                return;
            }

            RequestInfo requestInfo = new RequestInfo(context);
            // If no user info is stored, the command stops silently even though the agreement
            // check passed.
            if(requestInfo.getUserInfo() != null){
                // Reuses SignOutInfo as the payload, identifying the account by user ID, but posts
                // it to destroyAccount rather than logout.
                SignOutInfo signOutInfo = new SignOutInfo(requestInfo.getUserInfo().getUserId());
                BaseRequest baseRequest = new BaseRequest<>(requestInfo,signOutInfo);
                HttpRepository httpRepository = HttpRepository.getInstance();
                String json = GsonUtil.toJson(baseRequest);

                httpRepository.applySchedulers(httpRepository.apiService.destroyAccount(HttpUtils.encryptedBody(json))
                .map(new ResponseMapper(httpRepository))).subscribe(new LogoutObserver(LogoutViewModel.this));
            }
        }
    });

    /**
     * Starts false, so confirmLogoutCommand is blocked until the view sends true through
     * agreeChangedCommand.
     */
    public ObservableBoolean agreed = new ObservableBoolean(false);
    public Notifier<Boolean> agreeChangedCommand = new Notifier<>(new ValueCallback<Boolean>() {
        @Override
        public void accept(Boolean flag) {
            agreed.set(flag);
        }
    });
}
