package com.renriria.dubbing.ui.viewModel;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.renriria.dubbing.bean.response.LoginBean;
import com.renriria.dubbing.ui.activity.LoginOneKeyActivity;
import com.renriria.dubbing.ui.activity.my.BillActivity;
import com.renriria.dubbing.ui.activity.my.BuyGoldActivity;
import com.renriria.dubbing.ui.activity.my.CustomerServiceActivity;
import com.renriria.dubbing.ui.activity.my.DownloadActivity;
import com.renriria.dubbing.ui.activity.my.EditDataActivity;
import com.renriria.dubbing.ui.activity.my.NoviceTutorialActivity;
import com.renriria.dubbing.ui.activity.my.OrderActivity;
import com.renriria.dubbing.ui.activity.my.SettingsActivity;
import com.renriria.dubbing.ui.activity.my.VipActivity;
import com.renriria.dubbing.ui.activity.my.WebActivity;
import com.wellazo.mybase.base.BaseViewModel;
import com.wellazo.mybase.bus.RxBus;

import app.util.result.ResultHolder;
import app.ui.viewmodel.listener.MyEventConsumer;
import app.callback.Action;
import app.callback.Notifier;
import app.mvvm.core.utils.PrefsUtil;
import app.sdk.core.SdkManager;
import app.sdk.core.auth.SdkConfig;
import app.sdk.core.helper.SdkHelper;
import app.sdk.core.listener.SdkListener;
import app.sdk.core.utils.BindingAdapters;
import app.sdk.core.utils.SdkConstants;
import app.sdk.core.utils.SdkUtil;

/**
 * Backs the "my" page. Most entries check the LOGIN_STATUS preference and open LoginOneKeyActivity
 * instead when it is false or missing.
 */
public class FragmentMyViewModel extends BaseViewModel {
    /**
     * These defaults are the same logged-out values that loadUserState writes back, so change both
     * places together.
     */
    public ObservableBoolean loggedIn = new ObservableBoolean(false);
    public ObservableField<String> nickName = new ObservableField<>("登录/注册");
    public ObservableField<String> subtitle = new ObservableField<>("点击登录,享受更多精彩");
    public ObservableField<String> avatarUrl = new ObservableField<>("http");

    /**
     * This checks the loggedIn field, which is only as fresh as the last loadUserState call, not
     * the LOGIN_STATUS preference read at click time as the other gated entries do.
     */
    public Notifier onProfileClick = new Notifier<>(new Action() {
        @Override
        public void call() {
            if (loggedIn.get()) {
                Bundle bundle = new Bundle();
                bundle.putString("name", nickName.get());
                startActivity(EditDataActivity.class, bundle);
            } else {
                startActivity(LoginOneKeyActivity.class, null);
            }
        }
    });
    /**
     * This does the same as onProfileClick: logged-in users get EditDataActivity with the current
     * nickname under "name".
     */
    public Notifier onAvatarClick = new Notifier<>(new Action() {
        @Override
        public void call() {
            if (loggedIn.get()) {
                Bundle bundle = new Bundle();
                bundle.putString("name", nickName.get());
                startActivity(EditDataActivity.class, bundle);
            } else {
                startActivity(LoginOneKeyActivity.class, null);
            }
        }
    });
    /**
     * VIP, service, tutorial and settings open with no login check.
     */
    public Notifier onVipClick = new Notifier<>(new Action() {
        @Override
        public void call() {
            startActivity(VipActivity.class, null);
        }
    });
    /**
     * Login is checked from the preference at click time, so a login saved elsewhere counts even
     * before loadUserState runs again.
     */
    public Notifier onBuyGoldClick = new Notifier<>(new Action() {
        @Override
        public void call() {
            if (PrefsUtil.getInstance().prefs.getBoolean("LOGIN_STATUS", false)){
                startActivity(BuyGoldActivity.class, null);
            }else {
                startActivity(LoginOneKeyActivity.class, null);
            }
        }
    });
    public Notifier onOrderClick = new Notifier<>(new Action() {
        @Override
        public void call() {
            if (PrefsUtil.getInstance().prefs.getBoolean("LOGIN_STATUS", false)){
                startActivity(OrderActivity.class, null);
            }else {
                startActivity(LoginOneKeyActivity.class, null);
            }
        }
    });
    public Notifier onBillClick = new Notifier<>(new Action() {
        @Override
        public void call() {
            if (PrefsUtil.getInstance().prefs.getBoolean("LOGIN_STATUS", false)){
                startActivity(BillActivity.class, null);
            }else {
                startActivity(LoginOneKeyActivity.class, null);
            }
        }
    });
    public Notifier onServiceClick = new Notifier<>(new Action() {
        @Override
        public void call() {
            startActivity(CustomerServiceActivity.class, null);
        }
    });
    public Notifier onTutorialClick = new Notifier<>(new Action() {
        @Override
        public void call() {
            startActivity(NoviceTutorialActivity.class, null);
        }
    });
    public Notifier onSettingsClick = new Notifier<>(new Action() {
        @Override
        public void call() {
            startActivity(SettingsActivity.class, null);
        }
    });
    /**
     * This opens no screen. It posts a ResultHolder with code 3001 to every ResultHolder
     * subscriber on the default bus, including the consumer this class registers.
     */
    public Notifier onVoiceEventClick = new Notifier<>(new Action() {
        @Override
        public void call() {
            if (PrefsUtil.getInstance().prefs.getBoolean("LOGIN_STATUS", false)){
                RxBus rxBus = RxBus.getDefault();
                ResultHolder resultHolder = new ResultHolder<>(3001);
                rxBus.post(resultHolder);
            }else {
                startActivity(LoginOneKeyActivity.class, null);
            }
        }
    });
    /**
     * If CHONG_ZHI_YOU_HUI is missing or empty, the click does nothing at all: no page and no
     * message.
     */
    public Notifier onRechargeOfferClick = new Notifier<>(new Action() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("title", "超值优惠");
            String url = PrefsUtil.getInstance().prefs.getString("CHONG_ZHI_YOU_HUI" ,"");
            if (BindingAdapters.isNotEmpty(url)) {
                bundle.putString("webUrl", url);
                startActivity(WebActivity.class, bundle);
            }
        }
    });
    public Notifier onDownloadClick = new Notifier<>(new Action() {
        @Override
        public void call() {
            if (PrefsUtil.getInstance().prefs.getBoolean("LOGIN_STATUS", false)){
                startActivity(DownloadActivity.class, null);
            }else {
                startActivity(LoginOneKeyActivity.class, null);
            }
        }
    });
    /**
     * This works like onVoiceEventClick but posts code 3002.
     */
    public Notifier onCreateVoiceClick = new Notifier<>(new Action() {
        @Override
        public void call() {
            if (PrefsUtil.getInstance().prefs.getBoolean("LOGIN_STATUS", false)){
                RxBus rxBus = RxBus.getDefault();
                ResultHolder resultHolder = new ResultHolder<>(3002);
                rxBus.post(resultHolder);
            }else {
                startActivity(LoginOneKeyActivity.class, null);
            }
        }
    });

    /**
     * The header state is loaded once at construction. Call loadUserState again to reflect a later
     * login or logout.
     */
    public FragmentMyViewModel(@NonNull Application application) {
        super(application);
        addSubscribe(RxBus.getDefault().toObservable(ResultHolder.class)//订阅rxbus事件
                .observeOn(l.a.a.b.a.a())
                .subscribe(new MyEventConsumer(this)));
        loadUserState();
    }

    /**
     * A static entry point that takes the model explicitly, for callers outside this class.
     */
    public static void startLogin(FragmentMyViewModel model) {
        model.startActivity(LoginOneKeyActivity.class, null);
    }

    /**
     * Rebuilds the header from preferences. If LOGIN_STATUS is true but LOGIN_BEAN is absent,
     * loggedIn becomes true while nickname, subtitle and avatar keep their previous values.
     * Example: 120 coins gives the subtitle "我的金币:120". A missing HEAD_URL gives an empty avatar
     * URL.
     */
    public void loadUserState() {
        loggedIn.set(PrefsUtil.getInstance().prefs.getBoolean("LOGIN_STATUS", false));
        if (loggedIn.get()) {
            LoginBean loginInfo = PrefsUtil.getInstance().getObject("LOGIN_BEAN", LoginBean.class);
            if (loginInfo != null) {
                nickName.set(loginInfo.getUserNickName());
                subtitle.set("我的金币:"+loginInfo.getCoins());
                avatarUrl.set(PrefsUtil.getInstance().prefs.getString("HEAD_URL", ""));
            }
        } else {
            // In the logged-out branch, the header is reset before the SDK setup below.
            nickName.set("登录/注册");
            subtitle.set("点击登录,享受更多精彩");
            avatarUrl.set("http");

            // 准备一键登录SDK并检查所需权限
            SdkManager.getInstance();
            // The empty listener replaces any listener already stored in the shared SdkConfig.
            SdkListener listener = new SdkListener() {

            };
            SdkConfig config = SdkConfig.getInstance();
            config.listener = listener;
            SdkHelper helper = SdkHelper.getInstance();
            Context context = config.context;
            AuthnHelper authnHelper = config.authnHelper;
            // The helper copies context and authnHelper from the config, so the config must
            // already hold them. The helper state is reset to 0 on every logged-out load.
            helper.context = context;
            helper.authnHelper = authnHelper;
            helper.state = 0;
            // The result notification and permission checks run only when SdkUtil.isAvailable
            // reports true for the config context.
            if (SdkUtil.isAvailable(context)) {
                config.notifyResult(2, null, SystemClock.uptimeMillis(), System.currentTimeMillis());
                // The loop below has a fixed bound of 5 that matches this array's length. Adding
                // or removing a permission means changing that bound too.
                String[] permissions = {"android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE",
                        "android.permission.CHANGE_NETWORK_STATE", "android.permission.CHANGE_WIFI_STATE",
                        "android.permission.READ_PHONE_STATE"};
                Context permissionContext = config.context;
                for (int i = 0; i < 5; i++) {
                    // The first permission whose check throws is logged, and loadUserState returns
                    // at once, so the remaining permissions are not checked.
                    try {
                        SdkUtil.checkPermission(permissionContext, permissions[i]);
                        int level = SdkConstants.level;
                    } catch (Exception e) {
                        e.printStackTrace();
                        int level = SdkConstants.level;
                        return;
                    }
                }
            }
        }
    }

}
