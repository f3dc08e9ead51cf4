/*
 * Abstract base that declares the bindable SmsProblemViewModel field read and written by
 * SmsProblemBinding, and forwards the binding component, root and observed-field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.ui.viewModel.my.SmsProblemViewModel;

public abstract class SmsProblemBindingBase extends ViewDataBinding {
    
    /**
     * No initializer, so this is null until setVariable assigns it, and a null value binds as
     * showHint false with no click commands.
     */
    @Bindable
    public SmsProblemViewModel mViewModel;

    public SmsProblemBindingBase(Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
