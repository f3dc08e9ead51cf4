/*
 * Abstract binding base for a screen with two RecyclerViews (finished and pending), a
 * SmartRefreshLayout, and an empty-state icon and text. The constructor stores the views a
 * concrete subclass passes in as final fields. mViewModel is the @Bindable
 * FragmentFinishedViewModel variable that subclasses set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renriria.dubbing.ui.viewModel.FragmentFinishedViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFinishedBinding extends ViewDataBinding {
  public final ImageView emptyIcon;

  public final RecyclerView finishedList;

  public final RecyclerView pendingList;

  public final SmartRefreshLayout refreshLayout;

  public final TextView emptyText;

  @Bindable
  public FragmentFinishedViewModel mViewModel;

  public FragmentFinishedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyIcon, RecyclerView finishedList, RecyclerView pendingList,
      SmartRefreshLayout refreshLayout, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyIcon = emptyIcon;
    this.finishedList = finishedList;
    this.pendingList = pendingList;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }
}
