/*
 * Abstract binding base for a selectable price row. Its constructor keeps a check box, the
 * container, the name and price text views and the content layout as public fields. The row's data
 * sits in the bindable TextExampleItemViewModel item.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dubbing.voice.task.TextExampleItemViewModel;

public abstract class VipItemBinding extends ViewDataBinding {
    public final CheckBox checkBox;

    public final RelativeLayout container;
    public final TextView nameText;
    public final LinearLayout contentLayout;
    public final TextView priceText;
    @Bindable
    public TextExampleItemViewModel item;

    public VipItemBinding(Object bindingComponent, View view, int localFieldCount, CheckBox checkBox, RelativeLayout container, TextView nameText, LinearLayout contentLayout, LinearLayout monthLayout, TextView priceText, LinearLayout priceLayout) {
        super(bindingComponent, view, localFieldCount
        );
        this.checkBox = checkBox;
        this.container = container;
        this.nameText = nameText;
        this.contentLayout = contentLayout;
        this.priceText = priceText;
    }
}
