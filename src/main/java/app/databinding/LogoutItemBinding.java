/*
 * Binds the logout confirmation layout to a LogoutViewModel. The agreed flag drives the check box,
 * and the back, agree-changed and confirm commands become handlers on the image, the check box and
 * the label. dirtyFlags uses 0x1 for a change of agreed, 0x2 for a new view model and 0x4 for a
 * full refresh. agreed is observed under local field id 0, the only one, so onFieldChange routes
 * id 0 to its bit.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.renriria.dubbing.ui.viewModel.my.LogoutViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.callback.Notifier;
import common.binding.BindingAdapters;

public class LogoutItemBinding extends LogoutBinding {

	@NonNull
	public final LinearLayout rootLayout;
	@NonNull
	public final CheckBox checkBox;
	@NonNull
	public final TextView labelView;
	public long dirtyFlags = -1;

	public LogoutItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
	}

	private LogoutItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// One local field, matching the single observable, agreed, that executeBindings registers.
		super(bindingComponent, root, 1
				, (ImageView) bindings[1]
		);
		this.imageView.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.checkBox = (CheckBox) bindings[2];
		this.checkBox.setTag(null);
		this.labelView = (TextView) bindings[3];
		this.labelView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// bit 0x4 forces a full rebind
			dirtyFlags = 0x4L;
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
			// Storing the model sets 0x2, which lies inside both masks 0x6 and 0x7, so the
			// handlers and the check state are all rebound.
			this.viewModel = (LogoutViewModel) variable;
			synchronized (this) {
				dirtyFlags |= 0x2L;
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
				return onChangeViewModelAgreed((ObservableBoolean) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelAgreed(final ObservableBoolean ViewModelAgreed, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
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
			// Flags are read and reset under the lock, so changes that land during the pass queue
			// another one.
			this.dirtyFlags = 0;
		}
		final LogoutViewModel viewModel = this.viewModel;
		final ObservableBoolean ViewModelAgreed;
		boolean boolGet = false;
		final Notifier<Boolean> viewModelAgreeChangedCommand;
		final Notifier viewModelConfirmLogoutCommand;
		final Notifier viewModelBackCommand;
		if ((dirtyFlags & 0x7L) != 0) {
			ViewModelAgreed = viewModel != null ? viewModel.agreed : null;
			// Moves the field-0 observer onto the current model's agreed flag; with no model it
			// stops observing and the box ends up unchecked.
			updateRegistration(0, ViewModelAgreed);


			if (ViewModelAgreed != null) {
				boolGet = ViewModelAgreed.get();
			}
		}
		// Mask 0x6 excludes the agreed bit: toggling agreed (0x1) only reruns setChecked below and
		// leaves the three handlers as they are.
		if ((dirtyFlags & 0x6L) != 0) {
			if (viewModel != null) {
				viewModelAgreeChangedCommand = viewModel.agreeChangedCommand;
				viewModelConfirmLogoutCommand = viewModel.confirmLogoutCommand;
				viewModelBackCommand = viewModel.backCommand;
			} else {
				viewModelAgreeChangedCommand = null;
				viewModelConfirmLogoutCommand = null;
				viewModelBackCommand = null;
			}
		} else {
			viewModelAgreeChangedCommand = null;
			viewModelConfirmLogoutCommand = null;
			viewModelBackCommand = null;
		}
		if ((dirtyFlags & 0x6L) != 0) {
			// The handlers are attached before the checked state is applied in the same pass.
			BindingAdapters.onClickCommand(this.imageView, viewModelBackCommand, false);
			BindingAdapters.onCheckedChangedCommand(this.checkBox, viewModelAgreeChangedCommand);
			BindingAdapters.onClickCommand(this.labelView, viewModelConfirmLogoutCommand, false);
		}
		if ((dirtyFlags & 0x7L) != 0) {
			// boolGet stays false when the model or its agreed field is missing.
			CompoundButtonBindingAdapter.setChecked(this.checkBox, boolGet);
		}
	}
}
