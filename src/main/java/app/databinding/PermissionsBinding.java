/*
 * Declares a binding base that holds a bindable permissions view model and forwards its
 * constructor arguments to ViewDataBinding; it declares no view fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.ui.viewModel.PermissionsViewModel;

public abstract class PermissionsBinding extends ViewDataBinding {

    @Bindable
    public PermissionsViewModel viewModel;

    public PermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
