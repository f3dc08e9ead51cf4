/*
 * Keeps the WelcomeActivity it was built with for PrivacyAgreementDialog.AgreementListener
 * callbacks; it declares no methods itself.
 */
package app.ui.listener;

import com.renriria.dubbing.ui.activity.WelcomeActivity;

import app.ui.dialog.PrivacyAgreementDialog;

public class WelcomeCallback implements PrivacyAgreementDialog.AgreementListener {


    public final WelcomeActivity activity;

    public WelcomeCallback(WelcomeActivity activity) {
        this.activity = activity;
    }
}
