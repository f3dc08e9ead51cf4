/*
 * Holds the view model as a bindable, replaceable field and the icon image view as a final field,
 * set once after the ViewDataBinding base constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.ui.viewModel.my.SettingsViewModel;

public abstract class SettingsBindingBase extends ViewDataBinding {

    @Bindable
    public SettingsViewModel settingsViewModel;
    public final ImageView iconView;

    public SettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }
}
