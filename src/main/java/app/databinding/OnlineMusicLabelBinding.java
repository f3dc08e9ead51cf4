/*
 * Abstract binding for an online-music label list that holds a recycler view, a refresh layout and
 * the bindable label view model, which subclasses read when they bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renriria.dubbing.ui.viewModel.voice.FragmentOnLineMusicLabelViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class OnlineMusicLabelBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  @Bindable
  public FragmentOnLineMusicLabelViewModel mViewModel;

  public OnlineMusicLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
