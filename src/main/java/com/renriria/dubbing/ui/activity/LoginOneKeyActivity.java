package com.renriria.dubbing.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.base.common.util.DensityUtil;
import app.databinding.BaseBinding;
import app.dubbing.main.ui.listener.AuthErrorListener;
import app.dubbing.main.ui.listener.AuthTokenListener;
import app.dubbing.main.ui.listener.JumpToLoginListener;
import app.dubbing.main.ui.listener.WeChatLoginListener;
import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.viewModel.LoginOneKeyViewModel;
import com.wellazo.mybase.base.BaseActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import e.f.a.e.g;
import e.f.a.h.c;
import e.f.a.h.o_2;
import e.f.a.i.i_2;
import e.f.a.i.m_2;
import e.r.b.e.f;
import e.r.b.f.e_2;
import e.r.c.d;

import i.v.t_2;

public class LoginOneKeyActivity extends BaseActivity<BaseBinding, LoginOneKeyViewModel> {

    public static final int DEFAULT_CODE = 0;

    public IWXAPI wxApi;

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.login_one_key;
    }

    @Override
    public int getVariableId() {
        return 1;
    }

    @Override
    public void initView() {

        // 创建或复用QQ SDK实例
        synchronized (d.class) {
            // Runs under the class lock so two calls can't both see d.b_3 as null and build two
            // instances.
            f.a_4 = getApplicationContext();
            e.r.b.e.a.f("openSDK_LOG.Tencent", "createInstance()  -- start, appId = YOUR_QQ_APP_ID");
            if (TextUtils.isEmpty("YOUR_QQ_APP_ID")) {
                e.r.b.e.a.c("openSDK_LOG.Tencent", "appId should not be empty!");
            } else {
                d instance = d.b_3;
                if (instance == null) {
                    d.b_3 = new d("YOUR_QQ_APP_ID", this);
                } else {
                    // The existing instance is kept only when its stored id matches; otherwise b()
                    // is called on it before it is replaced.
                    String appId = instance.a_4.b.a;
                    e.r.b.e.a.f("openSDK_LOG.Tencent", "getAppId() appid =" + appId);
                    if (!"YOUR_QQ_APP_ID".equals(appId)) {
                        d.b_3.b();
                        d.b_3 = new d("YOUR_QQ_APP_ID", this);
                    }
                }
                // e_2.b runs only when d.a accepts this context and id; otherwise the end log is
                // skipped too.
                if (d.a(this, "YOUR_QQ_APP_ID")) {
                    e_2.b(this, "YOUR_QQ_APP_ID");
                    e.r.b.e.a.f("openSDK_LOG.Tencent", "createInstance()  -- end");
                }
            }
        }

        // true asks the SDK to check the app signature; registerApp must follow before the API
        // object is used.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        setTitle("");
        e.f.a.a.a();

        Context context = getApplicationContext();

        Drawable backIcon = context.getResources().getDrawable((R.drawable.ic_back));//返回图标
        Drawable loginbtn = context.getResources().getDrawable((R.drawable.bg_corner_10_main));//登陆按钮背景
        Drawable navigationbar = context.getResources().getDrawable(R.drawable.bg_main_gradient);//标题栏背景
        Drawable checkedIcon = context.getResources().getDrawable(R.drawable.ic_1c);//选中效果图
        Drawable uncheckedIcon = context.getResources().getDrawable(R.drawable.ic_2c);//未选中效果图

        //画面1
        //自定义LOGO
        ImageView LOGOimageView = new ImageView(context);
        RelativeLayout.LayoutParams LOGOimageViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LOGOimageViewParams.setMargins(0, 0, 0, 0);
        LOGOimageView.setImageResource(R.drawable.ic_logo);
        LOGOimageViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        LOGOimageView.setLayoutParams(LOGOimageViewParams);


        //自定义textview
        TextView textView = new TextView(context);
        textView.setText("短信验证码登录");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_gray_14));
        RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Top margins of 190, 235 and 280 dp stack the three custom views 45 dp apart, below the
        // logo.
        textViewParams.setMargins(0, DensityUtil.dp2px(190), 0, 0);
        textViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setLayoutParams(textViewParams);

        //线1
        TextView textView1 = new TextView(context);
        textView1.setText("----------- 其他方式登录 -----------");
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView1.setTextColor(ContextCompat.getColor(this, R.color.color_gray_14));
        RelativeLayout.LayoutParams textViewParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewParams1.setMargins(0, DensityUtil.dp2px(235), 0, 0);
        textViewParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView1.setLayoutParams(textViewParams1);

        //微信
        ImageView wxButtonView = new ImageView(context);
        RelativeLayout.LayoutParams WXButtonViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WXButtonViewParams.setMargins(0, DensityUtil.dp2px(280), 0, 0);
        wxButtonView.setImageResource(R.drawable.ic_wechat);
        WXButtonViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        wxButtonView.setLayoutParams(WXButtonViewParams);

        c.a builderAuthUIConfig = new c.a();
        builderAuthUIConfig.P = true;
        builderAuthUIConfig.R = 360;
        builderAuthUIConfig.S = 480;
        builderAuthUIConfig.T = 0;
        builderAuthUIConfig.U = 0;
        builderAuthUIConfig.Q = true;
        builderAuthUIConfig.a = navigationbar;
        builderAuthUIConfig.b = "";
        builderAuthUIConfig.d = backIcon;
        builderAuthUIConfig.e = 25;
        builderAuthUIConfig.c = 15;
        builderAuthUIConfig.f = 15;
        // The logo is added with a null listener, as is the divider line below; only the SMS text
        // and the WeChat icon get click listeners.
        builderAuthUIConfig.a(LOGOimageView, false, false, null);
        builderAuthUIConfig.g = true;
        builderAuthUIConfig.i = 50;
        builderAuthUIConfig.h = true;
        builderAuthUIConfig.j = 25;
        builderAuthUIConfig.k = 90;
        builderAuthUIConfig.l = 13;
        builderAuthUIConfig.o = 130;

        // 屏幕短边换算成dp后减去120
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = windowManager.getDefaultDisplay();
        Point point = new Point();
        d.getSize(point);
        // The shorter edge is used so the value is the same in portrait and landscape.
        int mScreenWidth = (point.x < point.y) ? point.x : point.y;
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        float density = metrics.density;
        // Pixels to dp: a 1080 px short edge at density 3.0 gives 360 dp, so q becomes 240.
        int decorViewWidth = (int) (mScreenWidth / density);
        builderAuthUIConfig.q = decorViewWidth - 120;

        //标语
        builderAuthUIConfig.n = "本机号码一键登录";
        builderAuthUIConfig.m = 18;
        builderAuthUIConfig.p = loginbtn;
        builderAuthUIConfig.a(textView, true, false, new JumpToLoginListener(LoginOneKeyActivity.this));
        builderAuthUIConfig.a(textView1, true, false, null);
        builderAuthUIConfig.a(wxButtonView, true, false, new WeChatLoginListener(LoginOneKeyActivity.this));

        builderAuthUIConfig.t = checkedIcon;
        builderAuthUIConfig.s = uncheckedIcon;
        builderAuthUIConfig.u = false;
        builderAuthUIConfig.K = 20;
        builderAuthUIConfig.L = 20;
        builderAuthUIConfig.w = 20;
        builderAuthUIConfig.M = 0;
        builderAuthUIConfig.N = 0;
        builderAuthUIConfig.v = 20;
        builderAuthUIConfig.x = true;
        builderAuthUIConfig.D = 12;
        builderAuthUIConfig.r = false;
        builderAuthUIConfig.O = true;
        builderAuthUIConfig.I = Color.parseColor("#666666");
        builderAuthUIConfig.J = Color.parseColor("#FF2644");

        //用户协议
        if (t_2.n0("<注册协议>") && t_2.n0("http://app.example/yhzcxy.html")) {
            builderAuthUIConfig.E = "<注册协议>";
            builderAuthUIConfig.F = "http://app.example/yhzcxy.html";
        } else {
            builderAuthUIConfig.F = "";
            builderAuthUIConfig.E = "";
        }

        // Same pairing as above: both are set or both are cleared.
        if (t_2.n0("<隐私政策>") && t_2.n0("http://app.example/privacy.html")) {
            builderAuthUIConfig.G = "<隐私政策>";
            builderAuthUIConfig.H = "http://app.example/privacy.html";
        } else {
            builderAuthUIConfig.H = "";
            builderAuthUIConfig.G = "";
        }

        builderAuthUIConfig.y = "已阅读并同意";
        builderAuthUIConfig.z = "、";
        builderAuthUIConfig.A = "";
        builderAuthUIConfig.B = "";
        builderAuthUIConfig.C = "";
        c authUIConfig = builderAuthUIConfig.b();

        e.f.a.a.a();
        g themeConfig = g.a();
        themeConfig.h = null;
        themeConfig.j = null;
        themeConfig.i_3 = authUIConfig;

        e.f.a.a.a();
        AuthTokenListener tokenListener = new AuthTokenListener(LoginOneKeyActivity.this);
        AuthErrorListener authErrorCallBack = new AuthErrorListener(LoginOneKeyActivity.this);
        g loginConfig = g.a();
        // Stays 1 unless the interval check below finds the last open too recent.
        int canOpen = 1;
        loginConfig.k = true;
        loginConfig.e_4 = tokenListener;
        loginConfig.d_3 = authErrorCallBack;
        // If this check fails, nothing opens and no error is sent to either listener.
        if (e.f.a.i.b.e(loginConfig.b_3)) {
            o_2 loginManager = o_2.a();
            if (loginManager.a_4 != null) {
                // Both clocks are read once, before the try, so the success, refusal and exception
                // paths all report the same start time.
                long uptimeMillis = SystemClock.uptimeMillis();
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    int logFlag = i_2.a;
                    // 限制授权页的拉起频率
                    long authPageInterval = m_2.f(loginManager.a_4, "authPageFlag", 2L);
                    long now = System.currentTimeMillis();
                    long elapsed = now - t_2.k;
                    // A negative gap, as when the wall clock moves back, counts as allowed.
                    if (elapsed < authPageInterval * 1000L && elapsed >= 0L) {
                        canOpen = 0;
                    } else {
                        // t_2.k moves only on an allowed open, so a refused call doesn't extend
                        // the wait.
                        t_2.k = now;
                    }
                    // The open needs both the interval check and e.f.a.d.p; if either fails it is
                    // reported with code 1031.
                    if (canOpen != 0 && e.f.a.d.p.get()) {
                        // These timestamps are recorded just before g.a().c(...) runs.
                        e.f.a.d.h = SystemClock.uptimeMillis();
                        e.f.a.d.g = System.currentTimeMillis();
                        g.a().c(3, null, uptimeMillis, currentTimeMillis);
                        e.f.a.d.o = false;
                    } else {
                        loginManager.b(1031, e.f.a.i.b.l(loginManager.a_4),
                                t_2.O(1031, "拉起授权页请求频繁", "拉起授权页请求频繁"), 3, "1031",
                                "拉起授权页请求频繁", SystemClock.uptimeMillis(), uptimeMillis, currentTimeMillis);
                    }
                } catch (Exception e1) {
                    // Any exception from the open is reported through loginManager.b with code
                    // 1014 and the exception's class name.
                    e1.printStackTrace();
                    int logFlag = i_2.a;
                    String operator = e.f.a.i.b.l(loginManager.a_4);
                    String simpleName = e1.getClass().getSimpleName();
                    loginManager.b(1014, operator,
                            e.d.a.a.a.E(e1, e.d.a.a.a.o("openLoginAuthMethod--Exception_e="), 1014, simpleName),
                            3, "1014", e1.getClass().getSimpleName(), SystemClock.uptimeMillis(), uptimeMillis,
                            currentTimeMillis);
                }
            } else {
                // When loginManager.a_4 is null, failure goes through g.a().b with code 1014
                // instead.
                g.a().b(1014, "Unknown_Operator", 3, "1", "0",
                        t_2.O(1014, "未初始化", "未初始化"),
                        "" + System.currentTimeMillis(), 0L, 0L, "1014", "未初始化", true, true);
            }
        }
    }

    public static void jumpToLogin(LoginOneKeyActivity activity) {
        // finish() follows so Back from the SMS login screen doesn't return here.
        activity.startActivity(LoginActivity.class);
        activity.finish();
    }

}
