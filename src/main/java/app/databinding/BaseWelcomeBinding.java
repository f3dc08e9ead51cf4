/*
 * Abstract data-binding base for the welcome layout; it only forwards its three constructor
 * arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseWelcomeBinding extends ViewDataBinding {

    public BaseWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
