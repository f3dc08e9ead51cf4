/*
 * Serves a fixed list of fragments as ViewPager pages in list order, with optional tab titles.
 */
package app.dubbing.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标题Tab(ViewPager)适配器
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments.size());
        this.fragments = fragments;
    }

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments.size());
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are used only when there is exactly one per fragment; with 3 fragments and 2
        // titles every page title is empty.
        if (titles == null || titles.size() != fragments.size()) {
            return "";
        }
        return titles.get(position);
    }
}
