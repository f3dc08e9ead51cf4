/*
 * Abstract binding for a download screen that holds its back image view, a recycler view for the
 * list and the bindable view model, which subclasses read when they wire the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renriria.dubbing.ui.viewModel.my.DownloadViewModel;

public abstract class DownloadBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final RecyclerView recyclerView;

  @Bindable
  public DownloadViewModel mViewModel;

  public DownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }
}
