/*
 * Opens a one-key phone-number login page through OneKeyLoginManager, with a custom look built in
 * initView. It first sets up the QQ and WeChat SDK objects, then builds a logo, an SMS-login text,
 * a divider line and a WeChat icon as plain views and loads the drawables. Those go into a
 * ShanYanUIConfig.Builder, whose built config is handed to the manager before the auth page opens
 * with phone and login listeners that hold this activity. jumpToLogin swaps this screen for
 * LoginActivity.
 */
package com.renriria.dubbing.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import app.ui.listener.OneKeyLoginClickListener;
import app.ui.listener.OneKeyLoginListener;
import app.ui.listener.OneKeyPhoneListener;
import app.ui.listener.WechatLoginClickListener;
import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.viewModel.LoginOneKeyViewModel;
import com.wellazo.mybase.base.BaseActivity;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.tencent.tauth.Tencent;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginOneKeyActivity extends BaseActivity<BaseBinding, LoginOneKeyViewModel> {

    public static final int DEFAULT_CODE = 0;

    public IWXAPI wxApi;

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_login_one_key;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {

        // 创建或复用QQ SDK实例
        Tencent.createInstance("YOUR_QQ_APP_ID", this);

        // Kept in a field rather than a local, so the WeChat API object outlives initView. It is
        // created with signature checking on and registered under the same app id it was created
        // with.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        setTitle("");

        // The custom views are built with the application context, not this activity, although the
        // text colours below are resolved through this activity.
        Context context = getApplicationContext();

        // Each drawable is read through Resources.getDrawable(int) on the application context and
        // handed to the builder as it is.
        Drawable backIcon = context.getResources().getDrawable((R.drawable.ic_back));//返回图标
        Drawable loginbtn = context.getResources().getDrawable((R.drawable.bg_corner_10_main));//登陆按钮背景
        Drawable navigationbar = context.getResources().getDrawable(R.drawable.bg_main_gradient);//标题栏背景
        Drawable checkedIcon = context.getResources().getDrawable(R.drawable.ic_1c);//选中效果图
        Drawable uncheckedIcon = context.getResources().getDrawable(R.drawable.ic_2c);//未选中效果图

        //画面1
        //自定义LOGO
        ImageView logoImageView = new ImageView(context);
        // The logo is centred horizontally with zero margins. Unlike the three views that follow,
        // it is added to the builder with both flags false and no listener.
        RelativeLayout.LayoutParams logoImageViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        logoImageViewParams.setMargins(0, 0, 0, 0);
        logoImageView.setImageResource(R.drawable.ic_logo);
        logoImageViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        logoImageView.setLayoutParams(logoImageViewParams);


        //自定义textview
        TextView textView = new TextView(context);
        textView.setText("短信验证码登录");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_gray_14));
        RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The text, the divider and the WeChat icon get top margins of 190, 235 and 280, each
        // passed through DensityUtil.dp2px, 45 apart. Each is also centred horizontally, so
        // together they form one column.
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
        RelativeLayout.LayoutParams wxButtonViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wxButtonViewParams.setMargins(0, DensityUtil.dp2px(280), 0, 0);
        wxButtonView.setImageResource(R.drawable.ic_wechat);
        wxButtonViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        wxButtonView.setLayoutParams(wxButtonViewParams);

        ShanYanUIConfig.Builder builderAuthUIConfig = new ShanYanUIConfig.Builder();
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
        builderAuthUIConfig.addCustomView(logoImageView, false, false, null);
        builderAuthUIConfig.g = true;
        builderAuthUIConfig.i = 50;
        builderAuthUIConfig.h = true;
        builderAuthUIConfig.j = 25;
        builderAuthUIConfig.k = 90;
        builderAuthUIConfig.l = 13;
        builderAuthUIConfig.o = 130;

        // 屏幕短边换算成dp后减去120
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // The smaller of width and height is used, so the result is the same in portrait and
        // landscape. Example: a 1080 x 2340 screen at density 3.0 gives 360 after the int cast,
        // and 240 is assigned below. At density 2.75, 392.7 is truncated to 392, giving 272.
        int screenWidth = (point.x < point.y) ? point.x : point.y;
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        float density = metrics.density;
        int screenWidthDp = (int) (screenWidth / density);
        builderAuthUIConfig.q = screenWidthDp - 120;

        //标语
        builderAuthUIConfig.n = "本机号码一键登录";
        builderAuthUIConfig.m = 18;
        builderAuthUIConfig.p = loginbtn;
        // The SMS text gets OneKeyLoginClickListener and the WeChat icon gets
        // WechatLoginClickListener, both holding this activity; the divider has no listener.
        builderAuthUIConfig.addCustomView(textView, true, false, new OneKeyLoginClickListener(LoginOneKeyActivity.this));
        builderAuthUIConfig.addCustomView(textView1, true, false, null);
        builderAuthUIConfig.addCustomView(wxButtonView, true, false, new WechatLoginClickListener(LoginOneKeyActivity.this));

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
        if (!TextUtils.isEmpty("<注册协议>") && !TextUtils.isEmpty("http://app.example/yhzcxy.html")) {
            builderAuthUIConfig.E = "<注册协议>";
            builderAuthUIConfig.F = "http://app.example/yhzcxy.html";
        } else {
            builderAuthUIConfig.F = "";
            builderAuthUIConfig.E = "";
        }

        if (!TextUtils.isEmpty("<隐私政策>") && !TextUtils.isEmpty("http://app.example/privacy.html")) {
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
        ShanYanUIConfig authUIConfig = builderAuthUIConfig.build();

        // The built config is set on the manager before openLoginAuth is called, so the page it
        // opens uses the views and values assembled above.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(authUIConfig);
        OneKeyLoginManager.getInstance().openLoginAuth(true, new OneKeyPhoneListener(LoginOneKeyActivity.this),
                new OneKeyLoginListener(LoginOneKeyActivity.this));
    }

    /**
     * Static and takes the activity as a parameter, so callers need only a LoginOneKeyActivity
     * reference. It starts LoginActivity through BaseActivity's startActivity(Class), then
     * finishes this screen so back does not return to it.
     */
    public static void jumpToLogin(LoginOneKeyActivity activity) {
        activity.startActivity(LoginActivity.class);
        activity.finish();
    }

}
