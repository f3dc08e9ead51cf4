/*
 * Abstract binding that exposes two TextViews and a WebView, stored as final fields by the
 * constructor. WebContentBindingImpl supplies them from the inflated layout.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WebContentBinding extends ViewDataBinding {
  public final TextView headerText;

  public final TextView subtitleText;

  public final WebView webView;

  public WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, TextView subtitleText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.webView = webView;
  }
}
