package app.ui.listener;

import android.content.Context;
import android.view.View;

import com.renriria.dubbing.ui.activity.LoginOneKeyActivity;

public class OneKeyLoginClickListener implements e.f.a.g.g {


    public final LoginOneKeyActivity activity;

    public OneKeyLoginClickListener(LoginOneKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context, View view) {
        // Ignores context and view and always goes to the login screen.
        LoginOneKeyActivity.jumpToLogin(activity);
    }
}
