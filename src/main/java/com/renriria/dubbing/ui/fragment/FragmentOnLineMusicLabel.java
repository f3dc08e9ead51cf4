/*
 * Shows the music of one online category in a pull-to-refresh list. initData reads the category id
 * from the musicCateId argument, stores it in the view model and requests the music list. The
 * observers then settle the refresh and load-more state. When a track is chosen, they return its
 * download path and name to the hosting activity with result code 10003 and close that activity.
 */
package com.renriria.dubbing.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.viewModel.voice.FragmentOnLineMusicLabelViewModel;
import com.wellazo.mybase.base.BaseFragment;

import common.binding.BindingAdapters;
import app.databinding.OnlineMusicLabelBinding;

import java.util.Objects;

public class FragmentOnLineMusicLabel extends BaseFragment<OnlineMusicLabelBinding, FragmentOnLineMusicLabelViewModel> {

    public static final int defaultPosition = 0;

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_on_line_music_label;
    }

    @Override
    public void initData() {
        binding.refreshLayout.setPrimaryColorsId(R.color.color_FFFFFF, R.color.theme_primary);

        // FragmentOnLineMusic sets this argument when it builds each tab.
        String cateId = getArguments().getString("musicCateId");
        viewModel.cateId.set(cateId);
        // The category id is stored even when blank. Music is only requested when it has text.
        if (BindingAdapters.isNotEmpty(cateId)) {
            viewModel.requestMusicList();
        }

        DividerItemDecoration decoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        // requireNonNull throws if the divider drawable cannot be loaded.
        decoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(requireContext(), R.drawable.divider_recycler_item)));
        binding.recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void observeViewModel() {
        viewModel.uiEvents.musicChosenEvent.observe(this, musicName -> {
            Intent intent = new Intent();
            // The path is the app's external files directory plus "/down/", the name and ".mp3".
            // For example, the name "Rain" gives ".../down/Rain.mp3". The file's existence is not
            // checked here.
            intent.putExtra("path", requireContext().getExternalFilesDir(null) + "/down/" + musicName + ".mp3");
            intent.putExtra("name", musicName);
            // The caller has to match result code 10003 to read "path" and "name".
            requireActivity().setResult(10003, intent);
            requireActivity().finish();
        });

        viewModel.uiEvents.refreshFinishEvent.observe(this, unused -> {
            binding.refreshLayout.finishRefresh();
            // A finished refresh also turns load-more off.
            binding.refreshLayout.setEnableLoadMore(false);
        });

        viewModel.uiEvents.noMoreEvent.observe(this, unused -> {
            // More than 7 items takes the first branch and keeps auto load-more on. 7 or fewer takes
            // the second and turns it off.
            if (viewModel.musicItems.size() > 7) {
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.setEnableAutoLoadMore(true);
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                binding.refreshLayout.setEnableLoadMore(false);
                binding.refreshLayout.setEnableAutoLoadMore(false);
            }
        });
    }
}
