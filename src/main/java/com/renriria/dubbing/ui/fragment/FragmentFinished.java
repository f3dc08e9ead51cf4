/*
 * Lists finished dubbing syntheses with playback, sharing, batch delete and payment, driven by
 * LiveData events in viewModel.uiState. dubListEvent creates the adapter on the first non-empty
 * list, and later lists replace its data. The tab, select-all and selectedCountEvent observers
 * toggle selection mode and checkedItems, and lead to a confirm dialog with
 * FinishedDeleteCallback. Playback goes through the shared PlayerHolder.player: its progress timer
 * starts in initData and is cancelled in onDestroyView, it is paused in onPause, and it must be
 * idle before a delete. The static helpers take the fragment as a parameter and read its public
 * fields such as dubText and dubId.
 */
package com.renriria.dubbing.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentFinishedBinding;
import app.dubbing.adapter.FinishedAdapter;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.ExportDialog;
import app.ui.dialog.SimpleDialog;
import app.ui.fragment.listener.FinishedDeleteCallback;
import app.ui.fragment.listener.FinishedSelectCallback;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.activity.voice.PayCenterActivity;
import com.renriria.dubbing.ui.viewModel.FragmentFinishedViewModel;
import com.wellazo.mybase.base.BaseFragment;
import com.wellazo.mybase.bus.RxBus;

import app.audio.player.PlayerHolder;
import app.base.kit.util.SpUtil;
import app.log.core.LogUtil;
import app.util.result.ResultHolder;
import base.util.ToastUtil;
import common.binding.BindingAdapters;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FragmentFinished extends BaseFragment<FragmentFinishedBinding, FragmentFinishedViewModel> {

    /**
     * Null until the first non-empty dubListEvent creates it; moreEvent, doneListEvent,
     * resetToBatchMode and onDestroyView test for null.
     */
    public FinishedAdapter adapter;
    public String dubText;//合成的文字
    public String title;
    public String dubId; //合成ID
    public String path;
    public ExportDialog exportDialog;
    public ConfirmDialog confirmDialog;
    /**
     * Row passed to updatePlayingPosition when playEvent fires; it stays 0 until something assigns
     * it.
     */
    public int selectedPosition = 0;
    public SimpleDialog exportSuccessDialog;

    @Override
    public void initObservers() {
        viewModel.uiState.tabEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isBatch) {
                // Select mode is the inverse of the event value: true leaves selection mode and
                // false enters it.
                adapter.setSelectMode(!isBatch);
            }
        });

        viewModel.uiState.selectAllEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isAll) {
                if (isAll) {
                    // Checks every index from 0 to items.size()-1, for example keys 0 to 4 for
                    // five items, then redraws.
                    for (int i = 0; i < adapter.items.size(); i++) {
                        adapter.checkedItems.put(i, Boolean.TRUE);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.clearSelection();
                }
            }
        });

        viewModel.uiState.selectedCountEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                // checkedItems may contain FALSE entries, so only TRUE values are counted;
                // {1=false} counts 0 and falls back to batch mode.
                if (adapter.checkedItems.size() > 0) {
                    int num = 0;
                    for (Map.Entry<Integer, Boolean> entry : adapter.checkedItems.entrySet()) {
                        LogUtil.log("-->" + entry.getKey() + "-->" + entry.getValue());
                        if (entry.getValue()) num++;
                    }
                    if (num > 0) {
                        LogUtil.log("-----------------------" + PlayerHolder.player.isPlaying());
                        // Deleting is refused while the shared player is playing: the user sees a
                        // toast and no dialog opens.
                        if (PlayerHolder.player.isPlaying()) {
                            ToastUtil.show("请先暂停播放");
                        } else {
                            // Passes a null path to the delete callback; the chosen rows are held
                            // in adapter.checkedItems.
                            showConfirmDialog(FragmentFinished.this, null);
                        }
                    } else {
                        resetToBatchMode();
                    }
                } else {
                    resetToBatchMode();
                }
            }
        });

        viewModel.uiState.dubListEvent.observe(this, new Observer<List>() {
            @Override
            public void onChanged(List synthesises) {

                // Each new list starts with selection mode off and batch mode restored.
                resetToBatchMode();
                // A null or empty list clears tabChecked and empties an existing adapter.
                if (!BindingAdapters.isNotEmpty(synthesises)) {
                    viewModel.tabChecked.set(false);
                    if (null != adapter) adapter.setData(new ArrayList<>());
                } else {
                    // A non-empty list re-selects the all tab and clears the done tab.
                    viewModel.allTabChecked.set(true);
                    viewModel.doneTabChecked.set(false);
                    viewModel.tabChecked.set(true);
                    if (null != adapter) {
                        LogUtil.log("刷新合成列表");
                        adapter.setData(synthesises);
                    } else {
                        adapter = new FinishedAdapter(requireContext(), synthesises);
                        adapter.trackSelection = false;
                        binding.pendingList.setLayoutManager(new LinearLayoutManager(requireContext()));

                        // The layout manager and divider are set only here, so later lists reuse
                        // them without adding another decoration.
                        DividerItemDecoration decoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
                        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.shape_list_divider);
                        Objects.requireNonNull(drawable);
                        decoration.setDrawable(drawable);
                        binding.pendingList.addItemDecoration(decoration);

                        binding.pendingList.setAdapter(adapter);
                        // The callback receives the list object from this first event; later lists
                        // reach the adapter only through setData.
                        adapter.listener = new FinishedSelectCallback(FragmentFinished.this, synthesises);
                    }
                }
            }
        });

        viewModel.uiState.refreshEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                // Stops the refresh animation and resets the no-more-data flag, so load-more can
                // run again.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.setNoMoreData(false);
            }
        });

        viewModel.uiState.moreEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                // Footer-follow is on only above 7 items; with 7 or fewer, or before the adapter exists, it
                // is false.
                if (null != adapter && (adapter.items.size() > 7)) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
                } else {
                    binding.refreshLayout.finishLoadMore();
                    binding.refreshLayout.setNoMoreData(false);
                    binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
                }
            }
        });


        viewModel.uiState.playEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String playPath) {
                // The player starts first, then the adapter marks selectedPosition as the playing
                // row in the visible list.
                PlayerHolder.player.play(playPath);
                adapter.updatePlayingPosition(binding.pendingList, selectedPosition);
            }
        });

        viewModel.uiState.shareEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String filePath) {
                Context context = requireContext();
                File outFile = new File(filePath);
                LogUtil.log("uri---->" + outFile.getPath());
                //声明一个隐式的intent，它的动作是发送
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setAction(Intent.ACTION_SEND);
                // NEW_TASK is set together with the grant flags, which let the receiving app open
                // the content URI.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // paths configured for this authority, so filePath must be inside one of them.
                Uri contentUri = FileProvider.getUriForFile(context, "com.renriria.dubbing.provider", outFile);
                // A wildcard type leaves any app that accepts EXTRA_STREAM eligible.
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_STREAM, contentUri);
                context.startActivity(intent);
            }
        });

        viewModel.uiState.doneListEvent.observe(this, new Observer<List>() {
            @Override
            public void onChanged(List synthesises) {
                // Before the adapter exists this list is dropped, because only dubListEvent
                // creates the adapter.
                if (null != adapter) {
                    adapter.setData(synthesises);
                }
            }
        });


    }


    @Override
    public void initData() {
        binding.refreshLayout.setPrimaryColorsId(R.color.color_FFFFFF, R.color.color_C6C5CA);
        // The progress timer started here is cancelled in onDestroyView(), so the two calls must stay paired.
        PlayerHolder.player.startProgressTimer(200, true);
        // Without a stored true LOGIN_STATUS flag (default false), no list is requested and the
        // adapter stays null.
        if (SpUtil.getInstance().preferences.getBoolean("LOGIN_STATUS", false)) {
            viewModel.loadSynthesisList();
        }
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_finished;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared player is paused after the base onPause() work.
        PlayerHolder.player.pause();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // While playing, the current and previous rows get the idle icon and a cleared progress
        // view. Rows that are not bound return null and are skipped. playingPosition becomes -1
        // and lastPosition 0.
        if (null != adapter) {
            //正在播放时还原当前和上一个播放条目
            if (PlayerHolder.player.isPlaying()) {
                // findViewHolderForAdapterPosition returns null for rows that are not laid out,
                // and each position field is reset only when its holder was found.
                RecyclerView recyclerView = binding.pendingList;
                FinishedAdapter.FinishedViewHolder currentHolder =
                        (FinishedAdapter.FinishedViewHolder) recyclerView.findViewHolderForAdapterPosition(adapter.playingPosition);
                if (currentHolder != null) {
                    currentHolder.progressView.cancelAnimation();
                    currentHolder.playButton.setImageResource(R.drawable.ic_play_start);
                    adapter.playingPosition = -1;
                }
                FinishedAdapter.FinishedViewHolder previousHolder =
                        (FinishedAdapter.FinishedViewHolder) recyclerView.findViewHolderForAdapterPosition(adapter.lastPosition);
                if (previousHolder != null) {
                    previousHolder.progressView.cancelAnimation();
                    previousHolder.playButton.setImageResource(R.drawable.ic_play_start);
                    adapter.lastPosition = 0;
                }
            }
            // Leaves selection mode whether or not playback was active.
            adapter.setSelectMode(false);
        }
        // Cancelled even when no adapter was ever created, matching the unconditional start in
        // initData.
        PlayerHolder.player.progressTimer.cancel();
    }

    /**
     * Works before the adapter exists; in that case only the view model fields and the RxBus event
     * change.
     */
    public void resetToBatchMode() {
        viewModel.batchDeleteText.set("批量删除");
        viewModel.batchMode.set(true);
        RxBus.getDefault().post(new ResultHolder(3003));
        if (null != adapter) {
            adapter.setSelectMode(false);
        }
    }

    public static void showConfirmDialog(FragmentFinished fragmentFinished, String path) {
        // A new dialog and callback are built on every call, so the callback always gets the path
        // given here.
        fragmentFinished.confirmDialog = new ConfirmDialog(fragmentFinished.requireContext());
        fragmentFinished.confirmDialog.callback = new FinishedDeleteCallback(fragmentFinished, path);
        if (!fragmentFinished.confirmDialog.isShowing())
            fragmentFinished.confirmDialog.show();
    }

    public static void gotoPayCenter(FragmentFinished fragmentFinished) {
        Bundle bundle = new Bundle();
        // dubText must be non-null here; content_length is its full character count.
        bundle.putInt("content_length", fragmentFinished.dubText.length());
        // Texts shorter than 7 characters go into orderDesc whole, and longer ones are cut to the
        // first 6: "abcdefgh" gives "合成配音--abcdef", and a 7-character text also keeps only 6.
        if (fragmentFinished.dubText.length() < 7)
            bundle.putString("orderDesc", "合成配音--" + fragmentFinished.dubText);
        else
            bundle.putString("orderDesc", "合成配音--" + fragmentFinished.dubText.substring(0, 6));
        bundle.putString("dubId", fragmentFinished.dubId);
        fragmentFinished.startActivity(PayCenterActivity.class, bundle);
    }
}
