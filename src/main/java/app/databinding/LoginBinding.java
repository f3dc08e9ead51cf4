/*
 * Abstract login-layout binding base. The constructor lets ViewDataBinding initialise first and
 * then keeps the message TextView passed in by the subclass, while loginViewModel starts out null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.ui.viewModel.LoginViewModel;

/**
 * Base holding messageText and the bindable loginViewModel for the login layout.
 */
public abstract class LoginBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageText;

    @Bindable
    public LoginViewModel loginViewModel;

    public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
    }
}
