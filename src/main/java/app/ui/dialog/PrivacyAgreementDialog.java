/*
 * Loads the privacy page into a WebView and turns the two answers into app state. Accepting stores
 * AGREEMENT_STATUS as true in shared preferences and runs MyApplication.initSdks(). It then closes
 * the activity's agreementDialog and moves WelcomeActivity on. Declining closes the dialog and
 * finishes the activity. Links inside the page stay in the same WebView through
 * AgreementWebViewClient, and after the content is set the window is stretched to fill the screen.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.renriria.dubbing.app.MyApplication;
import com.renriria.dubbing.ui.activity.WelcomeActivity;
import com.renriria.dubbing.R;

import app.databinding.WebContentBinding;
import app.base.kit.util.SpUtil;
import app.ui.listener.WelcomeCallback;

/**
 * Full-screen dialog that shows the privacy page and records the user's answer. The listener must
 * be a WelcomeCallback, because both handlers cast to it. With no listener, taps do
 * nothing.
 */
public class PrivacyAgreementDialog extends Dialog {

    public WebContentBinding binding;
    public AgreementListener listener;

    public PrivacyAgreementDialog(@NonNull Context context) {
        super(context);
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_agreement, null, false);
        setContentView(binding.getRoot());
        // Wide viewport with overview mode scales the page to the screen width, and the built-in
        // controls keep zoom available.
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //添加webView监听
        binding.webView.setWebViewClient(new AgreementWebViewClient(this));
        //加载隐私政策页面
        binding.webView.loadUrl("https://app.example/privacy.html");
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    WelcomeCallback agreementListener = (WelcomeCallback) listener;
                    // Consent is stored first, with apply so the write is asynchronous; then SDKs
                    // start, then the dialog closes and navigation follows.
                    SpUtil.getInstance().preferences.edit().putBoolean("AGREEMENT_STATUS", true).apply();
                    MyApplication.initSdks();
                    agreementListener.activity.agreementDialog.dismiss();
                    WelcomeActivity.navigateNext(agreementListener.activity);
                }
            }
        });
        binding.headerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    WelcomeCallback agreementListener = (WelcomeCallback) listener;
                    // Declining stores no answer, so no refusal is recorded before the activity
                    // finishes.
                    agreementListener.activity.agreementDialog.dismiss();
                    agreementListener.activity.finish();
                }
            }
        });
        // Window sizing comes after setContentView; MATCH_PARENT in both directions makes the
        // dialog fill the window with its content centered.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    public interface AgreementListener {
    }
}
