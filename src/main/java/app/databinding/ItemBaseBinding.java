/*
 * Base binding for an item layout that carries only a bindable HomeCateItemViewModel field; it
 * holds no views and passes the local field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.viewmodel.listener.HomeCateItemViewModel;

public abstract class ItemBaseBinding extends ViewDataBinding {

    @Bindable
    public HomeCateItemViewModel viewModel;

    public ItemBaseBinding(
        Object bindingComponent,
        View root,
        int localFieldCount
    ) {
        super(
            bindingComponent,
            root,
            localFieldCount
        );
    }


}
