/*
 * ActivityMakeDubbingBindingImpl passes its mapped input, footer and list views here; the
 * remaining views and all wiring live in that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renriria.dubbing.ui.viewModel.voice.MakeDubbingViewModel;

/**
 * Base for the dubbing layout. It holds inputEdit, footerLayout and recyclerList, plus a bindable
 * MakeDubbingViewModel.
 */
public abstract class ActivityMakeDubbingBinding extends ViewDataBinding {

  public final EditText inputEdit;

  public final LinearLayout footerLayout;

  public final RecyclerView recyclerList;

  /**
   * Set through the subclass's setVariable, which queues the rebind that attaches the list
   * adapter, text watcher and click commands; assigning the field directly queues nothing.
   */
  @Bindable
  public MakeDubbingViewModel mViewModel;

  /**
   * All three views are stored as passed. _localFieldCount sizes the base class's table of
   * observed fields.
   */
  public ActivityMakeDubbingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputEdit, LinearLayout footerLayout, RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
    this.footerLayout = footerLayout;
    this.recyclerList = recyclerList;
  }
}
