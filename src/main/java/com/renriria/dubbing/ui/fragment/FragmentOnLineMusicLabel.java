package com.renriria.dubbing.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.viewModel.voice.FragmentOnLineMusicLabelViewModel;
import com.wellazo.mybase.base.BaseFragment;

import lib.tools.common.util.ValueUtil;
import app.databinding.OnlineMusicLabelBinding;

import java.util.Objects;

/**
 * One tab of online music, chosen by the category id in its arguments.
 */
public class FragmentOnLineMusicLabel extends BaseFragment<OnlineMusicLabelBinding, FragmentOnLineMusicLabelViewModel> {

    public static final int defaultPosition = 0;

    @Override
    public int getVariableId() {
        return 1;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return 2131492955;
    }

    @Override
    public void initData() {
        ((OnlineMusicLabelBinding) binding).refreshLayout.B(2131099743, R.color.theme_primary);

        String keyword = getArguments().getString("musicCateId");
        viewModel.keyword.set(keyword);
        // The keyword is stored even when blank. Music is only requested when it has text.
        if (ValueUtil.hasText(keyword)) {
            viewModel.requestMusicList();
        }

        DividerItemDecoration decoration = new DividerItemDecoration(k(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(k(), R.drawable.divider_recycler_item)));
        ((OnlineMusicLabelBinding) binding).recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void observeViewModel() {
        viewModel.uiEvents.resultEvent.observe(this, path -> {
            Intent intent = new Intent();
            // The returned path is the external files dir plus "/down/" plus the name plus ".mp3".
            // For example, "abc" becomes ".../down/abc.mp3".
            intent.putExtra("path", k().getExternalFilesDir(null) + "/down/" + path + ".mp3");
            intent.putExtra("name", path);
            // The result code is 10003, not RESULT_OK, and the host activity closes right after.
            f().setResult(10003, intent);
            f().finish();
        });

        viewModel.uiEvents.refreshFinished.observe(this, (Void) -> {
            ((OnlineMusicLabelBinding) binding).refreshLayout.q();
            ((OnlineMusicLabelBinding) binding).refreshLayout.z(false);
        });

        viewModel.uiEvents.listUpdated.observe(this, (Void) -> {
            // More than 7 items takes the first branch and sets M to true. 7 or fewer takes the
            // second and sets M to false.
            if (viewModel.musicItems.size() > 7) {
                ((OnlineMusicLabelBinding) binding).refreshLayout.s();
                ((OnlineMusicLabelBinding) binding).refreshLayout.M = true;
            } else {
                ((OnlineMusicLabelBinding) binding).refreshLayout.l();
                ((OnlineMusicLabelBinding) binding).refreshLayout.z(false);
                ((OnlineMusicLabelBinding) binding).refreshLayout.M = false;
            }
        });
    }
}
