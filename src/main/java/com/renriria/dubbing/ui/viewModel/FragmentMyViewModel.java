/*
 * Drives the "my" profile screen: it holds the bound login state, nickname, subtitle and avatar
 * URL, and it supplies the click handlers that open the other screens. The constructor first
 * subscribes MyEventConsumer to RxBus ResultHolder events on the main thread, and then calls
 * loadUserState to fill the fields from shared preferences. The profile and avatar handlers decide
 * by the loggedIn field. Most of the other gated handlers re-read the "LOGIN_STATUS" preference on
 * each click and send a logged-out user to LoginOneKeyActivity.
 */
package com.renriria.dubbing.ui.viewModel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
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
import app.base.kit.util.SpUtil;
import common.binding.BindingAdapters;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class FragmentMyViewModel extends BaseViewModel {
    /**
     * Reflects "LOGIN_STATUS" only as of the last loadUserState call. Handlers that read the
     * preference directly can see a newer value than this field.
     */
    public ObservableBoolean loggedIn = new ObservableBoolean(false);
    public ObservableField<String> nickName = new ObservableField<>("登录/注册");
    public ObservableField<String> subtitle = new ObservableField<>("点击登录,享受更多精彩");
    /**
     * Same placeholder that loadUserState writes back when the user is logged out.
     */
    public ObservableField<String> avatarUrl = new ObservableField<>("http");

    /**
     * Decides by the loggedIn field, not the preference. The current nickname goes to the edit
     * screen under the key "name".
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
     * Same branch and same extras as onProfileClick, so the avatar and the profile row behave
     * identically.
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
    public Notifier onVipClick = new Notifier<>(new Action() {
        @Override
        public void call() {
            startActivity(VipActivity.class, null);
        }
    });
    /**
     * The preference is read at click time, so a login finished elsewhere takes effect even before
     * loadUserState runs again.
     */
    public Notifier onBuyGoldClick = new Notifier<>(new Action() {
        @Override
        public void call() {
            if (SpUtil.getInstance().preferences.getBoolean("LOGIN_STATUS", false)){
                startActivity(BuyGoldActivity.class, null);
            }else {
                startActivity(LoginOneKeyActivity.class, null);
            }
        }
    });
    public Notifier onOrderClick = new Notifier<>(new Action() {
        @Override
        public void call() {
            if (SpUtil.getInstance().preferences.getBoolean("LOGIN_STATUS", false)){
                startActivity(OrderActivity.class, null);
            }else {
                startActivity(LoginOneKeyActivity.class, null);
            }
        }
    });
    public Notifier onBillClick = new Notifier<>(new Action() {
        @Override
        public void call() {
            if (SpUtil.getInstance().preferences.getBoolean("LOGIN_STATUS", false)){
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
     * A logged-in click starts no activity. It posts a ResultHolder with code 3001, which reaches
     * every ResultHolder subscriber on the bus, including this model's own MyEventConsumer.
     */
    public Notifier onVoiceEventClick = new Notifier<>(new Action() {
        @Override
        public void call() {
            if (SpUtil.getInstance().preferences.getBoolean("LOGIN_STATUS", false)){
                RxBus.getDefault().post(new ResultHolder<>(3001));
            }else {
                startActivity(LoginOneKeyActivity.class, null);
            }
        }
    });
    /**
     * Has no login check. With the default "" returned for a missing "CHONG_ZHI_YOU_HUI" key, the
     * click does nothing at all.
     */
    public Notifier onRechargeOfferClick = new Notifier<>(new Action() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("title", "超值优惠");
            String url = SpUtil.getInstance().preferences.getString("CHONG_ZHI_YOU_HUI" ,"");
            if (BindingAdapters.isNotEmpty(url)) {
                bundle.putString("webUrl", url);
                startActivity(WebActivity.class, bundle);
            }
        }
    });
    public Notifier onDownloadClick = new Notifier<>(new Action() {
        @Override
        public void call() {
            if (SpUtil.getInstance().preferences.getBoolean("LOGIN_STATUS", false)){
                startActivity(DownloadActivity.class, null);
            }else {
                startActivity(LoginOneKeyActivity.class, null);
            }
        }
    });
    /**
     * Same as onVoiceEventClick, but it posts code 3002.
     */
    public Notifier onCreateVoiceClick = new Notifier<>(new Action() {
        @Override
        public void call() {
            if (SpUtil.getInstance().preferences.getBoolean("LOGIN_STATUS", false)){
                RxBus.getDefault().post(new ResultHolder<>(3002));
            }else {
                startActivity(LoginOneKeyActivity.class, null);
            }
        }
    });

    public FragmentMyViewModel(@NonNull Application application) {
        super(application);
        // observeOn moves delivery to the main thread, so the consumer runs there whichever thread
        // posted. addSubscribe hands the disposable to the base class.
        addSubscribe(RxBus.getDefault().toObservable(ResultHolder.class)//订阅rxbus事件
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyEventConsumer(this)));
        // Runs after the bus subscription exists, so the first field values come from preferences
        // as they stand at construction.
        loadUserState();
    }

    /**
     * Static entry point that opens the login screen through the given model's startActivity.
     */
    public static void startLogin(FragmentMyViewModel model) {
        model.startActivity(LoginOneKeyActivity.class, null);
    }

    /**
     * If logged in but no "LOGIN_BEAN" is stored, all three fields keep their previous values. If
     * logged out, the fields go back to their defaults and the one-key login phone lookup is
     * started.
     */
    public void loadUserState() {
        loggedIn.set(SpUtil.getInstance().preferences.getBoolean("LOGIN_STATUS", false));
        if (loggedIn.get()) {
            LoginBean loginInfo = SpUtil.getInstance().get("LOGIN_BEAN", LoginBean.class);
            if (loginInfo != null) {
                nickName.set(loginInfo.getUserNickName());
                // For example, a bean with 120 coins gives the subtitle "我的金币:120".
                subtitle.set("我的金币:"+loginInfo.getCoins());
                // A missing "HEAD_URL" gives "", not the "http" placeholder.
                avatarUrl.set(SpUtil.getInstance().preferences.getString("HEAD_URL", ""));
            }
        } else {
            nickName.set("登录/注册");
            subtitle.set("点击登录,享受更多精彩");
            avatarUrl.set("http");

            // 准备一键登录SDK: prefetches the phone number; nothing reads the result here
            OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {

            });
        }
    }

}
