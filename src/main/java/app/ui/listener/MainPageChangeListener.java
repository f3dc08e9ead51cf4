/*
 * Keeps MainActivity's currentFragment and currentIndex in step with the page selected in the
 * ViewPager; the scroll callbacks do nothing.
 */
package app.ui.listener;

import androidx.viewpager.widget.ViewPager;

import com.renriria.dubbing.ui.activity.MainActivity;

public class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    // 页面选中时记录当前页
    @Override
    public void onPageSelected(int position) {
        // position indexes activity.fragments, so that list needs one entry per page, in page
        // order; selecting page 2 sets currentFragment to fragments.get(2).
        activity.currentFragment = activity.fragments.get(position);
        activity.currentIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
