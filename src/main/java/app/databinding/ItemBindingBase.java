/*
 * Base for a bound row layout that holds a content container and three text views as final fields,
 * plus an item view model that binding expressions read. Subclasses locate the views and pass them
 * through the constructor, which stores each one after the ViewDataBinding base constructor has
 * run.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dubbing.voice.task.OnLineMusicItemViewModel;

public abstract class ItemBindingBase extends ViewDataBinding {

    /**
     * Unlike the view fields, this one is mutable, so the bound item can be replaced after
     * construction. The Bindable mark lets its change be announced to observers of the binding.
     */
    @Bindable
    public OnLineMusicItemViewModel mItem;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;

    public ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, TextView titleText, TextView subtitleText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
