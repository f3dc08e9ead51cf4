package app.ui.listener;

import com.google.gson.JsonObject;
import com.renriria.dubbing.ui.activity.LoginOneKeyActivity;

import app.dubbing.audio.GsonUtil;

/**
 * Result of the one-key login: a token (1000) signs in through the server, going back (1011)
 * closes the screen, and any failure moves on to the SMS-code login.
 */
public class OneKeyLoginListener implements com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener {


    public final LoginOneKeyActivity activity;

    public OneKeyLoginListener(LoginOneKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getOneKeyLoginStatus(int code, String result) {
        if (code == 1000) {
            String token = GsonUtil.fromJson(result, JsonObject.class).get("token").getAsString();
            activity.viewModel.login(token, "", "onekey", "");
        } else if (code == 1011) {
            activity.finish();
        } else {
            LoginOneKeyActivity.jumpToLogin(activity);
        }
    }
}
