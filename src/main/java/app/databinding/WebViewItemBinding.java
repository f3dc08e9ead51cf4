/*
 * Binds a web page screen to a WebViewModel: the title field goes to the title text and the close
 * command to the image click. When the url field is non-empty, it configures the WebView and loads
 * that address. dirtyFlags uses 0x1 for a title change, 0x2 for a url change, 0x4 for a new view
 * model and 0x8 for a full refresh. Title and url are observed under local field ids 0 and 1,
 * which onFieldChange maps back to their bits, and executeBindings reads and clears the bits in
 * one pass.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.renriria.dubbing.ui.viewModel.my.WebViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.Notifier;
import app.web.UrlLoadingWebViewClient;
import common.binding.BindingAdapters;

public class WebViewItemBinding extends WebViewBinding {

	@NonNull
	public final LinearLayout rootLayout;
	public long dirtyFlags = -1;

	public WebViewItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
		// mapBindings fills four slots: the root layout at 0, then the image, title and web view
		// at 1 to 3.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
	}

	private WebViewItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, 2
				, (ImageView) bindings[1]
				, (TextView) bindings[2]
				, (WebView) bindings[3]
		);
		this.imageView.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleView.setTag(null);
		this.webView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// bit 0x8 forces a full rebind
			dirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object variable) {
		boolean variableSet = true;
		if (1 == variableId) {
			// Id 1 sets 0x4, which lies inside masks 0xc, 0xd and 0xe, so a new model rebinds the
			// close handler, the title and the page.
			this.viewModel = (WebViewModel) variable;
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			notifyPropertyChanged(1);
			super.requestRebind();
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
			case 1:
				return onChangeViewModelUrl((ObservableField<String>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelTitle(final ObservableField<String> ViewModelTitle, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelUrl(final ObservableField<String> ViewModelUrl, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		final long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		final WebViewModel viewModel = this.viewModel;
		final ObservableField<String> viewModelTitle;
		String ViewModelTitleGet = null;
		final ObservableField<String> viewModelUrl;
		String ViewModelUrlGet = null;
		final Notifier viewModelCloseCommand;
		if ((dirtyFlags & 0xfL) != 0) {
			// Mask 0xd covers the title bit, a new model or a full refresh; a url change alone
			// (0x2) skips this and keeps the current title.
			if ((dirtyFlags & 0xdL) != 0) {
				viewModelTitle = viewModel != null ? viewModel.title : null;
				updateRegistration(0, viewModelTitle);


				if (viewModelTitle != null) {
					// read viewModel.title.get()
					ViewModelTitleGet = viewModelTitle.get();
				}
			}
			if ((dirtyFlags & 0xeL) != 0) {
				viewModelUrl = viewModel != null ? viewModel.url : null;
				// Moves the field-1 observer onto the current model's url; with no model the url
				// stays null and no page is loaded.
				updateRegistration(1, viewModelUrl);


				if (viewModelUrl != null) {
					// read viewModel.url.get()
					ViewModelUrlGet = viewModelUrl.get();
				}
			}
		}
		// The close command is a plain field, so only a new model or a full refresh (mask 0xc)
		// rereads it.
		if ((dirtyFlags & 0xcL) != 0) {
			if (viewModel != null) {
				viewModelCloseCommand = viewModel.closeCommand;
			} else {
				viewModelCloseCommand = null;
			}
		} else {
			viewModelCloseCommand = null;
		}
		if ((dirtyFlags & 0xcL) != 0) {
			BindingAdapters.onClickCommand(this.imageView, viewModelCloseCommand, false);
		}
		if ((dirtyFlags & 0xdL) != 0) {
			TextViewBindingAdapter.setText(this.titleView, ViewModelTitleGet);
		}
		if ((dirtyFlags & 0xeL) != 0) {
			// Each pass that reaches here with a non-empty url reapplies the settings, sets a new
			// UrlLoadingWebViewClient and loads the page again, even when the url is unchanged, as
			// after a full refresh; a null or empty url leaves whatever page the view already
			// shows.
			final WebView webView = this.webView;
			// configure the web view and load the page only when there is something to load
			if (!TextUtils.isEmpty(ViewModelUrlGet)) {
				final WebSettings settings = webView.getSettings();
				settings.setJavaScriptEnabled(true);
				settings.setSupportZoom(true);
				settings.setBuiltInZoomControls(true);
				settings.setUseWideViewPort(true);
				settings.setLoadWithOverviewMode(true);
				settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
				settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
				settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
				webView.setWebViewClient(new UrlLoadingWebViewClient());
				webView.loadUrl(ViewModelUrlGet);
			}
		}
	}
}
