package app.ui.listener;

import com.renriria.dubbing.ui.activity.LoginOneKeyActivity;

/**
 * Keeps the LoginOneKeyActivity passed in; the reference is final.
 */
public class OneKeyPhoneListener implements e.f.a.g.e_2 {


    public final LoginOneKeyActivity activity;

    public OneKeyPhoneListener(LoginOneKeyActivity activity) {
        this.activity = activity;
    }

}
