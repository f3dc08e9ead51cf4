/*
 * Abstract binding for the home fragment with a FragmentHomeViewModel slot; its constructor
 * receives seven views but keeps only the RecyclerView and XBanner, passing the component, root
 * and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renriria.dubbing.ui.viewModel.FragmentHomeViewModel;
import com.stx.xhb.androidx.XBanner;

public abstract class FragmentHomeBinding extends ViewDataBinding {

  public final RecyclerView recyclerList;

  public final XBanner banner;

  /**
   * Declared bindable but not assigned anywhere in this class.
   */
  @Bindable
  public FragmentHomeViewModel mViewModel;

  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cameraIcon, TextView editingAgainText, ImageView helpIcon,
      RecyclerView recyclerList, XBanner banner, ImageView profileIcon, TextView retryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
    this.banner = banner;
  }
}
