/*
 * Abstract binding base for a payment result layout that exposes only the bindable
 * PayResultViewModel; all view lookup and rebind logic belongs to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.ui.viewModel.my.PayResultViewModel;

public abstract class PayResultBinding extends ViewDataBinding {
  @Bindable
  public PayResultViewModel mViewModel;

  public PayResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
