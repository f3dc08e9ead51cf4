/*
 * Shows the local and online music fragments in a pager and moves between them when the view
 * model's tabSwitch event fires. Tapping the title view closes the screen with result code 10003
 * and an empty "path" extra instead of a chosen file.
 */
package com.renriria.dubbing.ui.activity.voice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.fragment.FragmentLocalMusic;
import com.renriria.dubbing.ui.fragment.FragmentOnLineMusic;
import com.renriria.dubbing.ui.viewModel.voice.BackgroundMusicViewModel;
import com.wellazo.mybase.base.BaseActivity;

import app.databinding.ActivityBackgroundMusicBinding;
import app.dubbing.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the local and online music tabs in one pager; a tab position is an index into fragments,
 * so 0 is local and 1 is online.
 */
public class BackgroundMusicActivity extends BaseActivity<ActivityBackgroundMusicBinding, BackgroundMusicViewModel> {
    public static final int DEFAULT_INDEX = 0;
    public List<Fragment> fragments;
    @Override
    public int getLayoutId(final Bundle savedInstanceState) {
        return R.layout.activity_background_music;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }
    @Override
    public void initView() {
        // The list is rebuilt on each initView call and the adapter receives this same list, so
        // the add order below fixes which page each position shows.
        fragments = new ArrayList<>();
        fragments.add(new FragmentLocalMusic());
        fragments.add(new FragmentOnLineMusic());
        binding.viewPager.setOffscreenPageLimit(-1);
        binding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        binding.tabTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends an empty "path" under result code 10003, which is neither RESULT_OK nor
                // RESULT_CANCELED.
                Intent intent = new Intent();
                intent.putExtra("path","");
                setResult(10003,intent);
                finish();
            }
        });
    }

    @Override
    public void observeViewModel() {
        viewModel.uiEvents.tabSwitch.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                // The emitted position goes straight to the pager, so the view model must use 0
                // for local and 1 for online.
                binding.viewPager.setCurrentItem(position);
            }
        });
    }
}
