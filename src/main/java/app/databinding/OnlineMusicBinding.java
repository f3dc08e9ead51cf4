/*
 * Holds the online music screen's tab strip and page pager as final fields set once by the
 * constructor. It registers no observables and declares no bindable variable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Base for the online music tabs: the label tabs and the pager of label pages. Nothing is bound.
 */
public abstract class OnlineMusicBinding extends ViewDataBinding {
  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  /**
   * _localFieldCount goes straight to the base class and sets how many observable slots it keeps.
   */
  public OnlineMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
