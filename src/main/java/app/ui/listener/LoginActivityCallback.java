/*
 * Keeps the LoginActivity it was built with for ServiceDialog.ServiceListener callbacks; it
 * declares no methods itself.
 */
package app.ui.listener;

import com.renriria.dubbing.ui.activity.LoginActivity;

import app.ui.dialog.ServiceDialog;

public class LoginActivityCallback implements ServiceDialog.ServiceListener {

    public final LoginActivity activity;

    public LoginActivityCallback(LoginActivity activity) {
        this.activity = activity;
    }

}
