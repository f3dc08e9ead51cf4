/*
 * Binds a login layout whose only bound view is a root LinearLayout. It accepts a
 * LoginOneKeyViewModel as variable 1 but reads nothing from it, so there are no observed fields
 * and a binding pass only clears the refresh bit 0x2.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renriria.dubbing.ui.viewModel.LoginOneKeyViewModel;

public class LoginOneKeyBinding extends BaseBinding {

	@NonNull
	public final LinearLayout rootLayout;
	/**
	 * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
	 */
	public long dirtyFlags = -1;

	public LoginOneKeyBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
	}

	private LoginOneKeyBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, 0
		);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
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
		// Id 1 returns true without setting any flag, so no rebind is requested, and a value of
		// another type throws ClassCastException at the cast; other ids return false.
		if (1 == variableId) {
			// the layout binds nothing to the view model, only its type is checked
			final LoginOneKeyViewModel viewModel = (LoginOneKeyViewModel) variable;
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}
}
