/*
 * Application entry point that keeps the process context in a static field and reads the saved
 * privacy-agreement flag from shared preferences. Only when that flag is true does it start the
 * speech, one-key login and analytics SDKs. initSdks is static and reads appContext, so it works
 * only after onCreate has set that field; it can also be called later, once the user agrees. The
 * RxJava error handler and the update utility are set up on every launch, whatever the flag says.
 */
package com.renriria.dubbing.app;

import android.content.Context;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.iflytek.cloud.SpeechUtility;
import com.wellazo.mybase.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.base.kit.util.SpUtil;
import app.log.core.LogUtil;
import update.UpdateAppUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public class MyApplication extends BaseApplication {
    public static Context appContext;
    public boolean agreementAccepted = false;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // The value defaults to false when the key was never written, so a fresh install skips SDK
        // setup until agreement is recorded.
        agreementAccepted = SpUtil.getInstance().preferences.getBoolean("AGREEMENT_STATUS", false);
        if (agreementAccepted) {
            initSdks();
        }
        initRxErrorHandler();
        UpdateAppUtils.init(this);
    }

    public static void initSdks() {
        LogUtil.d("用户同意隐私政策,初始化科大讯飞、一键登录、友盟");
        // 设置应用 appid
        SpeechUtility.createUtility(appContext, "appid=IFLYTEK_APP_ID");
        //一键登录
        OneKeyLoginManager.getInstance().init(appContext, "ONE_KEY_LOGIN_APP_ID", new InitListener() {});
        //友盟统计
        UMConfigure.init(appContext, 1, "");
        // 页面自动采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public final void initRxErrorHandler() {
        // 注册 RxJava 全局异常处理器
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                LogUtil.d("RxJava 子线程中程序崩溃");
            }
        });
    }
}
