/*
 * Abstract base that stores two TextViews, first and second, plus a bindable OrderItemViewModel
 * field, and forwards the binding component, root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.my.observer.OrderItemViewModel;

public abstract class TwoTextBindingBase extends ViewDataBinding {
    
    /**
     * No initializer, so the model is null until something assigns it.
     */
    @Bindable
    public OrderItemViewModel mmodel;
    @NonNull
    public final TextView first;
    @NonNull
    public final TextView second;

    /**
     * Both views are TextViews, so swapped arguments still compile; the first argument always
     * becomes first and the second becomes second.
     */
    public TwoTextBindingBase(Object bindingComponent, @NonNull View root, int localFieldCount 
        , TextView first
        , TextView second) {
        super(bindingComponent, root, localFieldCount);
        this.first = first;
        this.second = second;
    }
}
