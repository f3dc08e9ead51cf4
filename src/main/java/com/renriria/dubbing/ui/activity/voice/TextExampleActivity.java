/*
 * Tabbed screen of example texts: each category gets a ViewPager2 page, built on demand as a
 * FragmentTextExample holding that category, and TabLayoutMediator names the tabs after the
 * categories.
 */
package com.renriria.dubbing.ui.activity.voice;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.bean.response.HomeCateBean;
import com.renriria.dubbing.ui.fragment.FragmentTextExample;
import com.renriria.dubbing.ui.viewModel.voice.TextExampleViewModel;
import com.wellazo.mybase.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ExampleTabsBinding;
import app.dubbing.audio.ACache;

/**
 * Example texts, one tab per category. Callers pass the categories under "data" and the tab to
 * open under "position"; without them the categories last cached by the home page are shown.
 */
public class TextExampleActivity extends BaseActivity<ExampleTabsBinding, TextExampleViewModel> {
    public List<HomeCateBean> categories;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_text_example;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        // Categories from the caller take priority; otherwise the home page's cached list is used,
        // and an empty list when neither exists, so later size and get calls never see null.
        categories = getIntent().getParcelableArrayListExtra("data");
        if (categories == null) {
            Object cached = ACache.get(this).getObject("RECYCLER_KEY");
            categories = cached != null ? (List<HomeCateBean>) cached : new ArrayList<>();
        }
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Each page gets its category under "data"; the adapter creates pages lazily as
                // they come into view.
                Bundle args = new Bundle();
                args.putParcelable("data", categories.get(position));
                FragmentTextExample fragment = new FragmentTextExample();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getItemCount() {
                return categories.size();
            }
        });
        // This must come after setAdapter, because the mediator reads the adapter when it is
        // attached; with no categories, no tabs appear.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, i) -> tab.setText(categories.get(i).getCateName())).attach();
        // Jumps to the page without animation; ViewPager2 clamps an out-of-range position to the
        // last page.
        binding.viewPager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
    }
}
