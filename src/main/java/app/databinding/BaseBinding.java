/*
 * Abstract ViewDataBinding base that only forwards the binding component, root view and
 * observed-field count to its superclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding{
    public BaseBinding(Object bindingComponent, View view, int localFieldCount ) {
        super(bindingComponent, view, localFieldCount
        );
    }
}
