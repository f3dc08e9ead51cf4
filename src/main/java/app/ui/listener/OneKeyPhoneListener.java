package app.ui.listener;

import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.renriria.dubbing.ui.activity.LoginOneKeyActivity;

/**
 * When the one-key auth page cannot open, the SMS-code login opens instead.
 */
public class OneKeyPhoneListener implements OpenLoginAuthListener {


    public final LoginOneKeyActivity activity;

    public OneKeyPhoneListener(LoginOneKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getOpenLoginAuthStatus(int code, String result) {
        if (code != 1000) {
            LoginOneKeyActivity.jumpToLogin(activity);
        }
    }
}
