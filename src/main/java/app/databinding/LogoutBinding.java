/*
 * Abstract base for the logout layout binding: it holds the ImageView passed in by the subclass
 * and a bindable LogoutViewModel field that the subclass fills from setVariable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.ui.viewModel.my.LogoutViewModel;

public abstract class LogoutBinding extends ViewDataBinding {

	@NonNull
	public final ImageView imageView;
	@Nullable
	@Bindable
	public LogoutViewModel viewModel;

	public LogoutBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView imageView) {
		super(bindingComponent, root, localFieldCount);
		this.imageView = imageView;
	}
}
