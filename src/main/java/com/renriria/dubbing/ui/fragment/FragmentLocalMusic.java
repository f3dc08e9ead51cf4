/*
 * Shows the background music tracks the user has added from device storage, kept as a list saved
 * under the preference key "LOCAL_BACKGROUND_MUSIC". initData loads that list, hands it to the
 * adapter and opens LocalMusicActivity when the title is tapped. onActivityResult turns each
 * returned file path into a LocalMusicBean, appends it to the list and saves the whole list back.
 * The view model's edit event either toggles the adapter's edit mode or asks for delete
 * confirmation through one reused ConfirmDialog. The shared PlayerHolder.player is paused when the
 * page is left and released when the fragment is destroyed.
 */
package com.renriria.dubbing.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.bean.LocalMusicBean;
import com.renriria.dubbing.ui.activity.voice.LocalMusicActivity;
import com.renriria.dubbing.ui.viewModel.voice.FragmentLocalMusicViewModel;
import com.wellazo.mybase.base.BaseFragment;

import app.audio.player.PlayerHolder;
import common.binding.BindingAdapters;
import app.databinding.FragmentLocalMusicBinding;
import app.dubbing.adapter.LocalMusicAdapter;
import app.ui.dialog.ConfirmDialog;
import app.ui.fragment.listener.LocalMusicDeleteCallback;
import app.ui.fragment.listener.LocalMusicRef;
import app.base.kit.util.SpUtil;
import lib.base.core.util.MediaUtil;
import base.util.ToastUtil;
import app.log.core.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <h3>背景音乐：本地</h3>
 * <p>
 * 回到页面不播放
 * 切走页面自动停止
 */
public class FragmentLocalMusic extends BaseFragment<FragmentLocalMusicBinding, FragmentLocalMusicViewModel> {

    /**
     * Created on the first delete request and reused after that, with a LocalMusicDeleteCallback
     * that holds this fragment.
     */
    public ConfirmDialog bgMusicDialog;
    public LocalMusicAdapter musicAdapter;
    /**
     * Loaded from preferences in initData. New tracks are appended to it, the adapter's musicList
     * is then set to this list, and the list is saved in full.
     */
    public List<LocalMusicBean> localMusicList;
    public List<LocalMusicBean> deletedMusicList = new ArrayList<>();

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_local_music;
    }

    @Override
    public void observeViewModel() {
        // A true event turns edit mode on. A false event with a non-empty selection asks to delete
        // instead of leaving edit mode, or shows a toast if the player is playing. With nothing
        // selected, edit mode simply ends.
        viewModel.uiEvents.editModeEvent.observe(this, (Boolean show) -> {
            LogUtil.log("点击了编辑--->" + musicAdapter.getSelectedMap().size());
            LogUtil.log("点击了编辑--->" + show);
            if (show) {
                musicAdapter.setEditMode(true);
            } else {
                if (musicAdapter.getSelectedMap().size() > 0) {
                    // Deleting is refused while the shared player is playing, so the user has to
                    // pause first.
                    boolean playing = PlayerHolder.player.isPlaying();
                    if (playing) {
                        ToastUtil.show("请先暂停播放");
                    } else {
                        if (bgMusicDialog == null) {
                            bgMusicDialog = new ConfirmDialog(requireContext());
                            bgMusicDialog.callback = new LocalMusicDeleteCallback(this);
                        }

                        // This guard keeps a repeated tap from calling show on a dialog that is
                        // already on screen.
                        if (!bgMusicDialog.isShowing()) {
                            bgMusicDialog.show();
                        }
                    }
                } else {
                    musicAdapter.setEditMode(false);
                }
            }
        });

        // Stops the progress animation and puts back the default cover on the row at lastPosition,
        // then sets lastPosition to 0. If that row is not laid out,
        // findViewHolderForAdapterPosition returns null and nothing changes, lastPosition
        // included.
        viewModel.uiEvents.resetPlayingEvent.observe(this, unused -> {
            if (musicAdapter != null) {
                LocalMusicAdapter.LocalMusicViewHolder holder = (LocalMusicAdapter.LocalMusicViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(musicAdapter.lastPosition);
                if (holder != null) {
                    holder.progressView.cancelAnimation();
                    holder.coverImage.setImageResource(R.drawable.bg_default);
                    musicAdapter.lastPosition = 0;
                }
            }
        });
    }

    @Override
    public void initData() {
        PlayerHolder.player.startProgressTimer(200, true);

        binding.titleView.setOnClickListener(view -> {
            Intent intent = new Intent(requireContext(), LocalMusicActivity.class);
            // Request code 1. onActivityResult checks only the result code, not this code.
            startActivityForResult(intent, 1);
        });
        localMusicList = SpUtil.getInstance().getList("LOCAL_BACKGROUND_MUSIC", LocalMusicBean.class);
        musicAdapter = new LocalMusicAdapter(requireContext(), localMusicList);
        binding.recyclerView.setAdapter(musicAdapter);
        // The listener gets this fragment so that row actions can reach it.
        musicAdapter.listener = new LocalMusicRef(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The "data" extra holds the paths of the chosen files. When isNotEmpty is false,
            // nothing is added and nothing is saved.
            List<String> fileList = data.getStringArrayListExtra("data");
            if (BindingAdapters.isNotEmpty(fileList)) {
                for (String item : fileList) {
                    LogUtil.log("绝对路径 = " + item);
                    File file = new File(item);
                    String name = file.getName();

                    // The name keeps what comes before the last dot (all of it without a dot), then
                    // loses the listed symbols and spaces. For example, "My Song (1).mp3" becomes
                    // "My Song (1)", then "MySong1".
                    String morePureName = name.lastIndexOf(".") < 0 ? name : name.substring(0, name.lastIndexOf("."));
                    Pattern specialCharPattern = Pattern.compile("[\n`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。， 、？]");
                    Matcher matcher = specialCharPattern.matcher(morePureName);
                    morePureName = matcher.replaceAll("");
                    // The text label and the numeric duration are both read from the file. The
                    // label is shown after the "free" prefix in the bean.
                    String durationText = MediaUtil.formatDuration(file);
                    long duration = MediaUtil.getDuration(item);
                    // The bean gets the cleaned name, the path exactly as returned, the label text
                    // and the numeric duration.
                    LocalMusicBean localMusicBean = new LocalMusicBean(morePureName, item, "免费: " + durationText, duration);
                    localMusicList.add(localMusicBean);
                }

                // The selection is cleared before the adapter is pointed at the grown list and
                // redrawn, so no earlier selection carries over.
                musicAdapter.selectedMap.clear();
                musicAdapter.musicList = localMusicList;
                musicAdapter.selectedMap.clear();
                musicAdapter.notifyDataSetChanged();

                // Old and new entries are written back under the same key that initData reads, so
                // the additions are there the next time the page loads.
                SpUtil.getInstance().put("LOCAL_BACKGROUND_MUSIC", localMusicList);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("Local--onPause");
        // Leaving the page stops playback and clears the selection. Nothing restarts playback on
        // return.
        PlayerHolder.player.pause();
        if (musicAdapter != null) {
            musicAdapter.selectedMap.clear();
            musicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.log("Local--onDestroy");
        // Releases the shared player instead of only pausing it, then clears the selection.
        PlayerHolder.player.release();
        if (musicAdapter != null) {
            musicAdapter.selectedMap.clear();
            musicAdapter.notifyDataSetChanged();
        }
    }
}
