/*
 * Abstract base for the web page binding: it keeps the image, the title text and the WebView
 * passed by the subclass, plus a bindable WebViewModel field.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.ui.viewModel.my.WebViewModel;

public abstract class WebViewBinding extends ViewDataBinding {

	@NonNull
	public final ImageView imageView;
	@NonNull
	public final WebView webView;
	@NonNull
	public final TextView titleView;
	@Nullable
	@Bindable
	public WebViewModel viewModel;

	/**
	 * Subclasses must pass the views in the order image, title, web view; each is stored as given,
	 * without null checks.
	 */
	public WebViewBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView imageView, final TextView titleView, final WebView webView) {
		super(bindingComponent, root, localFieldCount);
		this.imageView = imageView;
		this.titleView = titleView;
		this.webView = webView;
	}
}
