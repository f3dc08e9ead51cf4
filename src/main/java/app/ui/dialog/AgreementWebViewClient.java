package app.ui.dialog;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps navigation inside the dialog's WebView. The dialog argument is not stored.
 */
public class AgreementWebViewClient extends WebViewClient {

    public AgreementWebViewClient(PrivacyAgreementDialog dialog) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // The page is loaded above, so the WebView must not load it a second time.
        return true;
    }
}
