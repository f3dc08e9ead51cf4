/*
 * Abstract base that adds nothing to ViewDataBinding; it forwards the binding component, root view
 * and observed-field count to the superclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleLayoutBindingBase extends ViewDataBinding {

    public SingleLayoutBindingBase(Object bindingComponent, @NonNull View root, int localFieldCount 
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
