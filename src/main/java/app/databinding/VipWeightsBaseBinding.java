/*
 * Abstract binding base that declares a bindable VipWeightsItemViewModel slot and forwards its
 * constructor arguments to ViewDataBinding; it binds nothing itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.my.observer.VipWeightsItemViewModel;

public abstract class VipWeightsBaseBinding extends ViewDataBinding {

    @Bindable
    public VipWeightsItemViewModel viewModel;

    public VipWeightsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
