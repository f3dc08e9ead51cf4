package app.dubbing.adapter;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * 标题Tab(ViewPager)适配器
 */
public class TabPagerAdapter extends i.m.a.m_2 {

    public List<Fragment> fragments;

    public List<String> titles;

    public TabPagerAdapter(i.m.a.g fm, List<Fragment> fragments) {
        super(fm, fragments.size());
        this.fragments = fragments;
    }

    public TabPagerAdapter(i.m.a.g fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments.size());
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int c() {
        return fragments.size();
    }

    @Override
    public CharSequence d(int position) {
        // Titles are used only when given and equal in count to fragments; otherwise every tab
        // title is empty.
        if (titles == null || titles.size() != fragments.size()) {
            return "";
        }
        return titles.get(position);
    }
}
