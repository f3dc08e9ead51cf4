/*
 * Abstract base that only adds a nullable, bindable VipAnchorItemViewModel field for subclasses,
 * passing everything else to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.my.observer.VipAnchorItemViewModel;

public abstract class ViewModelHolderBinding extends ViewDataBinding {

	@Nullable
	@Bindable
	public VipAnchorItemViewModel viewModel;

	public ViewModelHolderBinding(final Object bindingComponent, final View root, final int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}
}
