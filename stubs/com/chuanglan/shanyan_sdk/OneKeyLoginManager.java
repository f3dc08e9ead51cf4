// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk): there is no carrier
// network here, so init and the phone pre-fetch report failure, the auth page shows only the
// custom views the app adds, and its one-key button reports failure. It never signs anyone in.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.content.Intent;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;

public class OneKeyLoginManager {
    public static final int NOT_AVAILABLE = 1023;
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private Context context;
    public ShanYanUIConfig uiConfig;
    public boolean finishOnResult;
    public OneKeyLoginListener loginListener;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitListener listener) {
        this.context = context.getApplicationContext();
        listener.getInitStatus(NOT_AVAILABLE, "one-key login not available");
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        listener.getPhoneInfoStatus(NOT_AVAILABLE, "one-key login not available");
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        uiConfig = config;
    }

    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (context == null) {
            openListener.getOpenLoginAuthStatus(1014, "未初始化");
            return;
        }
        finishOnResult = isFinish;
        this.loginListener = loginListener;
        context.startActivity(new Intent(context, ShanYanOneKeyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        openListener.getOpenLoginAuthStatus(1000, "auth page opened");
    }
}
