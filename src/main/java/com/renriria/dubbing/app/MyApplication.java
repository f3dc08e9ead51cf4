package com.renriria.dubbing.app;

import android.content.Context;

import com.iflytek.cloud.SpeechUtility;
import com.wellazo.mybase.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import e.a.a.f;
import e.f.a.a;
import e.f.a.g.c;
import e.h.a.a.b2.d;
import e.n.a.e_2;

import l.a.e.g;

public class MyApplication extends BaseApplication {
    public static Context appContext;
    public boolean agreementAccepted = false;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // Third-party SDKs start here only when AGREEMENT_STATUS is true; appContext must already
        // be set above, because initSdks reads it.
        agreementAccepted = e.k.a.e.d.d().a("AGREEMENT_STATUS", false);
        if (agreementAccepted) {
            initSdks();
        }
        // Registered whether or not the agreement was accepted.
        initRxErrorHandler();
        f.c(this);
        f.p.a();
        v.f.b(this);
    }

    /**
     * Static so it can also run later, once the user accepts the agreement. It uses appContext, so
     * it is only valid after onCreate has set it.
     */
    public static void initSdks() {
        e_2.b("用户同意隐私政策,初始化科大讯飞、一键登录、友盟");
        // 设置应用 appid
        SpeechUtility.createUtility(appContext, "appid=IFLYTEK_APP_ID");
        //一键登录
        a.a().b(appContext, "ONE_KEY_LOGIN_APP_ID", new c() {});
        //友盟统计
        UMConfigure.init(appContext, 1, "");
        // 页面自动采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public final void initRxErrorHandler() {
        // 注册 RxJava 全局异常处理器
        d.D(new g<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                e_2.b("RxJava 子线程中程序崩溃");
            }
        });
    }
}
