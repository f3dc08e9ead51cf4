/*
 * Backs the phone-and-SMS-code login screen: it binds phone, code and the agreement checkbox and
 * validates them before any network call. The send-code click needs only a valid phone and then
 * calls sendCode, whose response LoginSmsObserver handles. The login click also needs a non-empty
 * code and the agreement, and its login call hands the response to LoginObserver. One-shot UI
 * requests such as clearing a field go to the view through the SingleEventLiveData fields of
 * LoginEvents. The constructor subscribes LoginEventConsumer to RxBus ResultHolder events on the
 * main thread.
 */
package com.renriria.dubbing.ui.viewModel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.renriria.dubbing.bean.request.BaseRequest;
import com.renriria.dubbing.bean.request.GetCodeInfo;
import com.renriria.dubbing.bean.request.LoginInfo;
import com.renriria.dubbing.bean.request.RequestInfo;
import com.renriria.dubbing.ui.activity.my.WebActivity;
import com.wellazo.mybase.base.BaseViewModel;
import com.wellazo.mybase.bus.RxBus;
import com.wellazo.mybase.http.base.UserInfo;

import app.util.result.ResultHolder;
import app.network.api.HttpRepository;
import app.network.api.ResponseMapper;
import app.ui.viewmodel.listener.LoginEventConsumer;
import app.ui.viewmodel.listener.LoginObserver;
import app.ui.viewmodel.listener.LoginSmsObserver;
import app.dubbing.audio.GsonUtil;
import app.log.core.LogUtil;
import app.callback.Action;
import app.callback.Notifier;
import app.callback.ValueCallback;
import app.livedata.SingleEventLiveData;
import app.net.HttpUtils;
import base.util.ToastUtil;
import common.binding.BindingAdapters;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoginViewModel extends BaseViewModel {

    public Notifier onBackClick = new Notifier(new Action() {
        @Override
        public void call() {
            finish();
        }
    });
    /**
     * Both fields start null until the view writes them. BindingAdapters checks them at click
     * time.
     */
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> code = new ObservableField<>();

    /**
     * The view observes smsProblemEvent. The null post carries no payload.
     */
    public Notifier onSmsProblemClick = new Notifier(new Action() {
        @Override
        public void call() {
            events.smsProblemEvent.post(null);
        }
    });

    /**
     * The agreement checkbox is not checked before sending a code.
     */
    public Notifier onSendCodeClick = new Notifier(new Action() {
        @Override
        public void call() {
            String phoneNumber = phone.get();
            if (!BindingAdapters.isPhoneNumber(phoneNumber)){
                ToastUtil.show("请输入正确的手机号码");
                return;
            }
            sendCode();
        }
    });

    /**
     * The checks run in this order: phone, code, agreement. The first one that fails shows its
     * toast and stops, so only one message appears per click.
     */
    public Notifier onLoginClick = new Notifier(new Action() {
        @Override
        public void call() {
            String phoneNumber = phone.get();
            if (!BindingAdapters.isPhoneNumber(phoneNumber)) {
                ToastUtil.show("请输入正确的手机号码");
                return;
            }
            String inputCode = code.get();
            if (BindingAdapters.isEmpty(inputCode)) {
                ToastUtil.show("请输入验证码");
                return;
            }
            if (!agreed.get()) {
                ToastUtil.show("请勾选同意政策");
                return;
            }
            login();
        }
    });

    public Notifier onUserAgreementClick = new Notifier(new Action() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("title", "用户协议");
            // The title and the fixed URL go to WebActivity under the keys "title" and "webUrl",
            // the same keys FragmentMyViewModel uses.
            bundle.putString("webUrl", "http://app.example/yhzcxy.html");
            startActivity(WebActivity.class, bundle);
        }
    });

    public Notifier onPrivacyPolicyClick = new Notifier(new Action() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("title", "隐私政策");
            bundle.putString("webUrl", "http://app.example/privacy.html");
            startActivity(WebActivity.class, bundle);
        }
    });

    /**
     * Starts false and changes only through onAgreedChanged, so login stays blocked until the view
     * reports a checked box.
     */
    public ObservableBoolean agreed = new ObservableBoolean();
    /**
     * The view pushes each checkbox change here. Passing a null Boolean would throw when it is
     * unboxed into set.
     */
    public Notifier<Boolean> onAgreedChanged = new Notifier(new ValueCallback<Boolean>() {
        @Override
        public void accept(Boolean value) {
            agreed.set(value);
        }
    });

    public LoginViewModel(@NonNull Application application) {
        super(application);
        addSubscribe(RxBus.getDefault().toObservable(ResultHolder.class)//订阅rxbus事件
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginEventConsumer(this)));
    }

    /**
     * Field initializers run before the constructor body in textual order, so events exists before
     * any handler can fire. The earlier handlers reach it only at call time.
     */
    public LoginEvents events = new LoginEvents();

    /**
     * This class posts only to phoneEvent, codeEvent and smsProblemEvent. dismissEvent and
     * codeSent are left to other code that holds this model.
     */
    public class LoginEvents {
        public SingleEventLiveData dismissEvent = new SingleEventLiveData();
        public SingleEventLiveData phoneEvent = new SingleEventLiveData();
        public SingleEventLiveData codeEvent = new SingleEventLiveData();
        public SingleEventLiveData smsProblemEvent = new SingleEventLiveData();
        public SingleEventLiveData codeSent = new SingleEventLiveData();
    }

    public Notifier onPhoneClearClick = new Notifier(new Action() {
        @Override
        public void call() {
            // Asks the view to clear the phone input.
            events.phoneEvent.post(null);
        }
    });

    public Notifier onCodeClearClick = new Notifier(new Action() {
        @Override
        public void call() {
            // Asks the view to clear the code input.
            events.codeEvent.post(null);
        }
    });

    /**
     * The request is serialized twice, once for the log and once to send. The response goes
     * through ResponseMapper and the repository's applySchedulers before LoginSmsObserver handles it.
     */
    private void sendCode() {
        RequestInfo requestInfo = new RequestInfo(context, new UserInfo("", "", ""));
        BaseRequest baseRequest = new BaseRequest(requestInfo, new GetCodeInfo(phone.get()));
        LogUtil.debug("上行数据--->" + GsonUtil.toJson(baseRequest));
        HttpRepository repository = HttpRepository.getInstance();
        String json = GsonUtil.toJson(baseRequest);
        LogUtil.debug("data--->" + json);
        repository.applySchedulers(repository.apiService.getVerifyCode(HttpUtils.encryptedBody(json)).map(new ResponseMapper(repository)))
                .subscribe(new LoginSmsObserver(this));
    }

    /**
     * showDialog runs before the request, and LoginObserver receives the phone as id. The phone
     * serves as both id and loginAccount, with the type "mobile".
     */
    private void login() {
        LogUtil.debug("登录0");
        showDialog();
        String id = phone.get();
        // This local shadows the field, so the field is reached through this.code.
        String code = this.code.get();
        String loginAccount = phone.get();
        RequestInfo requestInfo = new RequestInfo(context, new UserInfo("", "", ""));
        BaseRequest baseRequest = new BaseRequest(requestInfo, new LoginInfo(id, code, "mobile", loginAccount));
        LogUtil.debug("登录上行数据--->");
        HttpRepository.getInstance().requestLogin(GsonUtil.toJson(baseRequest))
                .subscribe(new LoginObserver(this, id));
    }

}
