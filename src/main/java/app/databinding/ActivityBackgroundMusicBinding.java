/*
 * ActivityBackgroundMusicBindingImpl passes the views it finds in the inflated layout to this
 * constructor, and other code reaches tabTitle and viewPager through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.ui.viewModel.voice.BackgroundMusicViewModel;
import com.renriria.dubbing.view.NoScrollViewPager;

/**
 * Base for the background music layout. It holds tabTitle and viewPager, and a bindable
 * BackgroundMusicViewModel field for subclasses to fill.
 */
public abstract class ActivityBackgroundMusicBinding extends ViewDataBinding {

  public final TextView tabTitle;

  public final NoScrollViewPager viewPager;

  /**
   * The subclass assigns this in setVariable, which also marks it dirty and requests a rebind; a
   * direct assignment does neither.
   */
  @Bindable
  public BackgroundMusicViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
   */
  public ActivityBackgroundMusicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tabTitle, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabTitle = tabTitle;
    this.viewPager = viewPager;
  }
}
