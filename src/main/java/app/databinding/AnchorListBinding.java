/*
 * Declares a binding base that holds a bindable tutorial-item view model and forwards its
 * constructor arguments to ViewDataBinding; it declares no view fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.my.observer.NoviceTutorialItemViewModel;

public abstract class AnchorListBinding extends ViewDataBinding {

    @Bindable
    public NoviceTutorialItemViewModel viewModel;

    public AnchorListBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
