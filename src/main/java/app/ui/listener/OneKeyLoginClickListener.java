/*
 * When a custom view in the ShanYan login page is tapped, switches to the SMS-code login through
 * LoginOneKeyActivity.jumpToLogin; the context and view arguments are not read.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import com.renriria.dubbing.ui.activity.LoginOneKeyActivity;

public class OneKeyLoginClickListener implements ShanYanCustomInterface {


    public final LoginOneKeyActivity activity;

    public OneKeyLoginClickListener(LoginOneKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Context context, View view) {
        LoginOneKeyActivity.jumpToLogin(activity);
    }
}
