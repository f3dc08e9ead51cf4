/*
 * Abstract binding base for a checkbox row layout; the constructor hands the binding component,
 * root view and local observable count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxItemBinding extends ViewDataBinding {

    public CheckBoxItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkbox
        , TextView firstText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
