/*
 * Abstract binding for the customer service screen that holds its back-button image view and the
 * bound view model, leaving dirty-flag tracking and click wiring to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.ui.viewModel.my.CustomerServiceViewModel;

public abstract class CustomerServiceBinding extends ViewDataBinding {
  public final ImageView imageView;

  @Bindable
  public CustomerServiceViewModel mViewModel;

  public CustomerServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
