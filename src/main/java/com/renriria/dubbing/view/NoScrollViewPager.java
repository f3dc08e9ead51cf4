/*
 * A ViewPager that ignores all touch input so users cannot swipe between pages; scrolling and page
 * selection pass straight to ViewPager.
 */
package com.renriria.dubbing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager
{
  public NoScrollViewPager(Context context)
  {
    super(context);
  }
  
  public NoScrollViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  
  @Override
  public void scrollTo(int x, int y)
  {
    super.scrollTo(x, y);
  }
  
  // Swiping is disabled; pages change only programmatically
  @Override
  public boolean onTouchEvent(MotionEvent ev)
  {
    return false;
  }
  
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev)
  {
    // Returning false lets touch events go on to the page's child views instead of being taken by
    // the pager.
    return false;
  }
  
  @Override
  public void setCurrentItem(int item)
  {
    super.setCurrentItem(item);
  }
  
  @Override
  public void setCurrentItem(int item, boolean smoothScroll)
  {
    super.setCurrentItem(item, smoothScroll);
  }
}
