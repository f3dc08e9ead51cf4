/*
 * Binds a layout whose only bound view is a root FrameLayout; there are no variables or observed
 * fields, so a binding pass only clears the single refresh bit.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FrameItemBinding extends PlainViewBinding {

	@NonNull
	public final FrameLayout rootLayout;
	public long dirtyFlags = -1;

	public FrameItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
		// mapBindings is asked for one slot, which holds the root FrameLayout.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
	}

	private FrameItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, 0
		);
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This is the only flag bit; hasPendingBindings stays true from here until
			// executeBindings clears it.
			dirtyFlags = 0x1L;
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
		return variableSet;
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		// Clearing under the same lock as invalidateAll keeps the flag consistent across threads.
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}
}
