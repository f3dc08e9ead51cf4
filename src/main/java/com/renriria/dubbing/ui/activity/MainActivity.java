/*
 * Hosts the main screen, where four tab fragments sit in a ViewPager under a bottom tab bar.
 * initView builds the fragment list and pager adapter and attaches a MainPageChangeListener.
 * observeViewModel watches tabIndex to switch the page and restyle the four tab labels. onKeyDown
 * reads the public currentIndex and currentFragment fields. A back press first leaves the draft
 * box's edit mode or the finished list's batch mode, and otherwise goes through the
 * press-twice-to-exit check.
 */
package com.renriria.dubbing.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.fragment.FragmentDraftBox;
import com.renriria.dubbing.ui.fragment.FragmentFinished;
import com.renriria.dubbing.ui.fragment.FragmentHome;
import com.renriria.dubbing.ui.fragment.FragmentMy;
import com.renriria.dubbing.ui.viewModel.MainViewModel;
import com.wellazo.mybase.base.BaseActivity;

import common.binding.BindingAdapters;
import app.databinding.MainBinding;
import app.dubbing.adapter.TabPagerAdapter;
import app.log.core.LogUtil;
import app.ui.listener.MainPageChangeListener;
import base.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses MainBinding for its views and MainViewModel for its state, both supplied through
 * BaseActivity; homeTab, draftTab, worksTab, myTab and viewPager all come from that binding.
 */
public class MainActivity extends BaseActivity<MainBinding, MainViewModel> {

    /**
     * 当前显示的Fragment下标
     */
    public int currentIndex = 0;

    /**
     * 当前显示的Fragment
     */
    public Fragment currentFragment;

    /**
     * List order fixes the tab positions: 0 home, 1 draft box, 2 finished, 3 my. Both onKeyDown
     * and the tabIndex switch rely on these positions.
     */
    public List<Fragment> fragments;
    /**
     * Created once in initView over the fragments list; the ViewPager takes all its pages from it.
     */
    public TabPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Added before super.onCreate runs, so the translucent status bar is in place before any
        // later window setup; it lets content draw under the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Time of the last back press that showed the exit toast. Starting at 0 means the first press
     * is always far more than 2000 ms later, so it shows the toast instead of exiting.
     */
    public long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        LogUtil.d("index-->" + currentIndex);
        LogUtil.d("fragment-->" + currentFragment.getClass().getName());
        // Every back press returns true, so super never sees KEYCODE_BACK and the activity only
        // closes through exitOnDoubleBack.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Both the index and the fragment type must match. In edit mode, the first back press
            // only calls resetToEditMode; a null draftAdapter counts as not editing and falls
            // through to the exit check.
            if (currentIndex == 1 && currentFragment instanceof FragmentDraftBox) {
                FragmentDraftBox draftBox = (FragmentDraftBox)currentFragment;
                if (draftBox.draftAdapter != null ? draftBox.draftAdapter.editMode : false) {
                    draftBox.resetToEditMode();
                    return true;
                } else {
                    exitOnDoubleBack();
                    return true;
                }

            }
            // Same pattern for the finished tab: while its adapter is selectable, back calls
            // resetToBatchMode. A null adapter goes to the exit check.
            if (currentIndex == 2 && currentFragment instanceof FragmentFinished) {
                FragmentFinished fragmentFinished = (FragmentFinished)currentFragment;
                if (fragmentFinished.adapter != null ? fragmentFinished.adapter.selectable : false) {
                    fragmentFinished.resetToBatchMode();
                    return true;
                } else {
                    exitOnDoubleBack();
                    return true;
                }

            }
            // Home, my, and any case where index and fragment type disagree go straight to the
            // exit check.
            exitOnDoubleBack();
            return true;
        } else {
            // Keys other than back keep the default handling.
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Example: with lastBackPressTime 0, a press at 10000 ms differs by 10000 > 2000, so it shows
     * the toast and stores 10000. A press at 11500 differs by 1500, so finish() runs. A press at
     * 12500 or later shows the toast again and restarts the window.
     */
    public final void exitOnDoubleBack()
    {
        // The comparison is strict, so a second press exactly 2000 ms later still exits.
        if (System.currentTimeMillis() - lastBackPressTime > 2000)
        {
            ToastUtil.show("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else
        {
            finish();
        }
    }

    /**
     * Puts a drawable above the label text of a tab TextView.
     */
    public final void setTopDrawable(TextView textView, @DrawableRes int topDrawableId) {
        Drawable topDrawable = getResources().getDrawable(topDrawableId);
        // setCompoundDrawables draws a drawable only within the bounds already set on it, so the
        // drawable is sized to its minimum width and height here; without this it would show with
        // empty bounds.
        topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
        // Passing null for left, right and bottom removes any drawables that were there.
        textView.setCompoundDrawables(null, topDrawable, null, null);
    }

    @Override
    public void initView() {
        // The order of adds fixes the tab positions that onKeyDown and the tabIndex switch both
        // rely on.
        fragments=new ArrayList<>();
        fragments.add(new FragmentHome());
        fragments.add(new FragmentDraftBox());
        fragments.add(new FragmentFinished());
        fragments.add(new FragmentMy());
        // ViewPager does not report the first page as selected, so it is set here.
        currentFragment = fragments.get(0);

        // Uses the support fragment manager, so the pager's fragments are managed by this
        // activity.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 5 is more than the four pages, so ViewPager keeps every page's fragment alive
        // instead of destroying those off screen.
        binding.viewPager.setOffscreenPageLimit(5);


        LogUtil.d("解密数据---》"+ BindingAdapters.decrypt("e5775f69299ab3efc7aa2eaa2c1526c9d4d4a58c77dc02a8eb52a58d41a77588d2e1d515d4305f4491cbd8e2b51ee1b7c05c682166b61eaca52f5e1d9d304a5a2aad2ab8f7a52a2c3adf6b820336f5e881b1e1c5debb97209dbbc7ec374cc2540e747cd10ea87b26a26d4968fe420790724d7649df1685e8d7a84d66f36b0eee77c00f9fbcee50b1fbfbd21a92887728521194becf6ae862a13588cde566784637b30eae9f7ca0c205f9414ae0a033fc3966b6ad6800c35413821411ab3947f54999589f496c1735873dd68a5d6fc5172ddf74d0872f3d7c00fbf4b660994a1f9faccb72ffd55108cd8159789101a8ce7a5510979b054264fe665eb7e79fc07d8d454286ef9bfc7ced9b96649670e30a0a09edd0d871ac100cbf6bfd139b777dda083bc47afb1364028762073e9420728982f582d460f4a27f1300bb105096502b2a2605ae9cba98c31d22385760be9aee801caf1d30f9d14f62fe16c4ee3ef63ff9746daedc50756d6386096446619f0aec15b8ca6c3dd04f9f95918ff43c47c79bf38d3333a5bd529fd96e95f0c31384acef8518798d88f5539fd22ea8ce5d38775eda3da82809bffcc45c385f6ce339bacaf2ffbbc4e44683b82a9083ec0f2da5e31d315e9819e0edf49bb5a9d9b7458098a20ee652c8bdc8c19beb95777141201ddd2846fb4c747e4c156513f80725651987364e9132515d611fb7687836e4cb2a65f1a13841a1360080aacae0bbc50e591a5ff313b4a4d0a8315209eb3f5a77e3a40fc5dab77bf875e7294f88db09d59701cdec548d4cb2bcbf77c1e2f908abadffc270e4d65d193feb6fd6855911ac284709e359e7fb4cba7b8556280cc0213901bb82de618ed7b948781d5bf2f0ca68f34c7920a295d13132a488335cda93bb4d17613a0259ab6de3a3bafed225ebbfa5705f43a9c7c01bd657a81c5887637f71ec262cc120afac11790c99cc43b37571e5ad4d9f9c81dc7af1416227b262766796b92b235e0f44d3a41c577188eebcfc8fabd0"));


        // setOnPageChangeListener holds a single listener, so calling it again would replace this
        // one. The listener gets this activity so it can act on it when the page changes.
        binding.viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
        LogUtil.d("解密数据---33>"+ BindingAdapters.decrypt("e5775f7a1485bbb3f0a556ae01021c96ebf5a59e7cb6098bc656b68c41a472d6c1d4d907e3037d6f91cbd8e28f57dceed42a6f6f4a8805ecb3287c1a9d337f4d70be2981b3a52a2c26df1ea01a0ff3e090b6d8fc8a97835b9eafdceb0e5fec5b4f5e50c215be4125fc7e6c68d94103e870584751d83ea0e891a85b62816d35d446d30fb19aee51aeef9cd211eda64f592b119280c37ae948d269b1b7df4b73492f862680966f8bec0ab16c77ecbf1cd2256c99ae4a1bc36d07d00a3f953d46f364af49b24a3e0521aa0ceba75a4dc1133adc2bd3ad2c7e6913e7b7b249b81731c4b8df4ad6ec0a1bf7b85b53b309addb57250b979b1a7825fd6901b5cca1e1648b3e4989e7c78f60c38c85509549870c212796eac74d9d2107bd52ee0c8f086ce50812e36cc5177504801a523cbd052c8995d7bfc07df7e7502049863d51ae4b2e2d1802b5b19380bc24514017739389ea9c32b75530fac94f6a9965b6f83e8518d66779aedf7a737a6897035e4657b504c628cdb02a188c6d8190bcf5ed2c71c38dfa824c129d886f80df6dacf6c314a1b3d785083c9eb7f650b3a45d96e05a0e665fe43eb30173a8bfc45e28572ae029bed9f2c6bbc4cb6b98fc29b9fcec3465c3b9083151880df395f588eea6ca824a9c8e8d"));
    }



    @Override
    public void observeViewModel() {
        // Each position selects its page and highlights one label: homeTab, draftTab,
        // worksTab and myTab match positions 0 to 3. The selected label gets color_000000 and
        // its selected icon, and the other three get white and their unselected icons. Positions
        // outside 0..3 change nothing, and a null Integer throws when unboxed by the switch.
        // Adding a tab needs a new case plus icon updates in every existing case.
        viewModel.tabEvents.tabIndex.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                switch (position) {
                    case 0:
                        binding.viewPager.setCurrentItem(0);
                        binding.homeTab.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.color_000000));
                        binding.draftTab.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.white));
                        binding.worksTab.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.white));
                        binding.myTab.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.white));
                        setTopDrawable(binding.homeTab, R.mipmap.ic_main_tab_v);
                        setTopDrawable(binding.draftTab, R.mipmap.home_task_n);
                        setTopDrawable(binding.worksTab, R.mipmap.ic_main_finished_h);
                        setTopDrawable(binding.myTab, R.mipmap.ic_main_my_h);
                        break;
                    case 1:
                        binding.viewPager.setCurrentItem(1);
                        binding.homeTab.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.white));
                        binding.draftTab.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.color_000000));
                        binding.worksTab.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.white));
                        binding.myTab.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.white));

                        setTopDrawable(binding.homeTab, R.mipmap.home_tab_h);
                        setTopDrawable(binding.draftTab, R.mipmap.ic_main_task_v);
                        setTopDrawable(binding.worksTab, R.mipmap.ic_main_finished_h);
                        setTopDrawable(binding.myTab, R.mipmap.ic_main_my_h);
                        break;
                    case 2:
                        binding.viewPager.setCurrentItem(2);
                        binding.homeTab.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.white));
                        binding.draftTab.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.white));
                        binding.worksTab.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.color_000000));
                        binding.myTab.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.white));
                        setTopDrawable(binding.homeTab, R.mipmap.home_tab_h);
                        setTopDrawable(binding.draftTab, R.mipmap.home_task_n);
                        setTopDrawable(binding.worksTab, R.mipmap.ic_main_finished_n);
                        setTopDrawable(binding.myTab, R.mipmap.ic_main_my_h);
                        break;
                    case 3:
                        binding.viewPager.setCurrentItem(3);
                        binding.homeTab.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.white));
                        binding.draftTab.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.white));
                        binding.worksTab.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.white));
                        binding.myTab.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.color_000000));

                        setTopDrawable(binding.homeTab,R.mipmap.home_tab_h);
                        setTopDrawable(binding.draftTab,R.mipmap.home_task_n);
                        setTopDrawable(binding.worksTab,R.mipmap.ic_main_finished_h);
                        setTopDrawable(binding.myTab,R.mipmap.ic_main_my_v);
                    break;
                }
            }
        });
    }

    @Override
    public int getVariableId() {
        // Returns the generated data binding id for the layout variable named viewModel.
        return BR.viewModel;
    }
}
