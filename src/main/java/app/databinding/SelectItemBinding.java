/*
 * Abstract binding base for a one-line item layout; it keeps the title text view and declares a
 * bindable BillItemViewModel item.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.my.observer.BillItemViewModel;

public abstract class SelectItemBinding extends ViewDataBinding{
    public final TextView titleText;

    @Bindable
    public BillItemViewModel item;

    public SelectItemBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText) {
        super(bindingComponent, view, localFieldCount
        );
        this.titleText = titleText;
    }
}
