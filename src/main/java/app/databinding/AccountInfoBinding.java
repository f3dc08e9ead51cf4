/*
 * Abstract data-binding base for the account info layout. It holds the @Bindable account view
 * model that the subclass sets and rebinds from, and hands construction straight to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.viewmodel.listener.PermissionItemViewModel;

public abstract class AccountInfoBinding extends ViewDataBinding {

    @Bindable
    public PermissionItemViewModel maccountViewModel;

    public AccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
