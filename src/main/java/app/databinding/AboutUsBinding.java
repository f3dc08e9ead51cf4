/*
 * Abstract binding base for the about-us layout. It holds the AboutUsViewModel variable that
 * AboutUsBindingImpl reads its three click commands from.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.ui.viewModel.my.AboutUsViewModel;

public abstract class AboutUsBinding extends ViewDataBinding {

    @Bindable
    public AboutUsViewModel viewModel;

    public AboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
