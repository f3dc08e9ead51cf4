package app.ui.listener;

import com.renriria.dubbing.ui.activity.LoginOneKeyActivity;

/**
 * Keeps the LoginOneKeyActivity passed in; the reference is final.
 */
public class OneKeyLoginListener implements e.f.a.g.f {


    public final LoginOneKeyActivity activity;

    public OneKeyLoginListener(LoginOneKeyActivity activity) {
        this.activity = activity;
    }

}
