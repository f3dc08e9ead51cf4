/*
 * Abstract binding that declares a bindable VipWeightsComparedItemViewModel variable. Its
 * constructor only forwards its arguments to ViewDataBinding, and it holds no view references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.my.observer.VipWeightsComparedItemViewModel;

public abstract class PlayerViewBinding extends ViewDataBinding {

    @Bindable
    public VipWeightsComparedItemViewModel mViewModel;

    public PlayerViewBinding(Object _bindingComponent, View _root, int _localFieldCount ) {
        super(_bindingComponent, _root, _localFieldCount );
    }

}
