/*
 * Declares the pay center binding's shared shape: the back image held as a final field, plus a
 * bindable PayCenterViewModel field that setVariable writes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.ui.viewModel.voice.PayCenterViewModel;

/**
 * Base for the pay center screen; PayCenterBindingImpl fills backImage from slot 1 and binds
 * mViewModel.
 */
public abstract class PayCenterBinding extends ViewDataBinding {
  public final ImageView backImage;

  @Bindable
  public PayCenterViewModel mViewModel;

  public PayCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
  }
}
