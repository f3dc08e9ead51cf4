/*
 * Holds the icon image view and the title and subtitle text views of a bound layout as final
 * fields. They are set once, after the ViewDataBinding base constructor has run, so subclasses and
 * callers can reach them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBindingBase extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView subtitleText;
    public final TextView titleText;

    public IconTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
