/*
 * Shows the user's drafts in a RecyclerView and drives edit, select-all and delete from view model
 * events. Each observer reacts to one LiveData stream in viewModel.streams. draftsEvent builds the
 * adapter on the first non-empty list and refills it on later lists. editEvent and selectAllEvent
 * change the adapter's editMode and selectedMap, and deleteEvent opens a confirm dialog when at
 * least one row is selected. resetToEditMode returns the view model, the adapter and RxBus
 * listeners to the non-editing state, and it runs before every list refresh.
 */
package com.renriria.dubbing.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.databinding.DraftBoxBaseBinding;
import app.dubbing.adapter.DraftAdapter;
import app.ui.dialog.ConfirmDialog;
import app.ui.fragment.listener.DraftBoxDeleteCallback;
import app.ui.fragment.listener.DraftBoxFragmentRef;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.viewModel.FragmentDraftBoxViewModel;
import com.wellazo.mybase.base.BaseFragment;
import com.wellazo.mybase.bus.RxBus;

import app.base.kit.util.SpUtil;
import app.log.core.LogUtil;
import app.util.result.ResultHolder;
import common.binding.BindingAdapters;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FragmentDraftBox extends BaseFragment<DraftBoxBaseBinding, FragmentDraftBoxViewModel> {
    /**
     * Created on the first delete request that has a selection, then reused, so it keeps one
     * DraftBoxDeleteCallback bound to this fragment.
     */
    public ConfirmDialog confirmDialog;


    /**
     * Null until the first non-empty draftsEvent builds it.
     */
    public DraftAdapter draftAdapter;//草稿列表适配器

    @Override
    public void initObservers() {
        viewModel.streams.editEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEdit) {
                // The adapter's editMode is set to the opposite of the emitted value, so true from
                // editEvent turns row editing off and false turns it on.
                draftAdapter.editMode = !isEdit;
                draftAdapter.notifyDataSetChanged();
            }
        });

        viewModel.streams.selectAllEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isAll) {
                if (isAll) {
                    LogUtil.log("设置全选--->");
                    // Marks indexes 0 to size-1, so 3 drafts give keys 0, 1 and 2, all TRUE;
                    // clearing goes through deselectAll instead.
                    for (int i = 0; i < draftAdapter.drafts.size(); i++) {
                        draftAdapter.selectedMap.put(i, Boolean.TRUE);
                    }
                    draftAdapter.notifyDataSetChanged();
                } else {
                    draftAdapter.deselectAll();
                }
            }
        });

        viewModel.streams.deleteEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                // selectedMap can hold FALSE entries, so a non-empty map is not enough and the
                // loop counts only TRUE values: {0=false, 2=true} gives 1 and opens the dialog,
                // while {0=false} resets to edit mode.
                if (draftAdapter.selectedMap.size() > 0) {
                    int num = 0;
                    for (Map.Entry<Integer, Boolean> entry : draftAdapter.selectedMap.entrySet()) {
                        LogUtil.log("-->" + entry.getKey() + "-->" + entry.getValue());
                        if (entry.getValue()) num++;
                    }
                    if (num > 0) {
                        if (confirmDialog == null) {
                            confirmDialog = new ConfirmDialog(requireContext());
                            confirmDialog.callback = new DraftBoxDeleteCallback(FragmentDraftBox.this);
                        }
                        // The isShowing check stops a second show() when deleteEvent fires while
                        // the dialog is already open.
                        if (!confirmDialog.isShowing())
                            confirmDialog.show();
                    } else {
                        resetToEditMode();
                    }
                } else {
                    resetToEditMode();
                }

            }
        });


        viewModel.streams.draftsEvent.observe(this, new Observer<List>() {
            @Override
            public void onChanged(List drafts) {
                LogUtil.log("如果----------" + BindingAdapters.isNotEmpty(drafts));
                // Runs before the data is applied, so each new list starts outside edit mode.
                resetToEditMode();
                if (!BindingAdapters.isNotEmpty(drafts)) {
                    LogUtil.log("草稿箱数据为0");
                    // batchMode follows whether there is anything to manage: false for a null or
                    // empty list, true otherwise.
                    viewModel.batchMode.set(false);
                } else {
                    viewModel.batchMode.set(true);
                    if (null != draftAdapter) {


                        LogUtil.log("刷新草稿箱数据");
                        // Clearing selectedMap along with drafts stops selections keyed by old
                        // positions from applying to rows of the new list.
                        draftAdapter.drafts.clear();
                        draftAdapter.selectedMap.clear();
                        draftAdapter.drafts.addAll(drafts);
                        draftAdapter.notifyDataSetChanged();
                        LogUtil.log("刷新草稿列表");
                    } else {
                        LogUtil.log("初始草稿箱数据");
                        draftAdapter = new DraftAdapter(requireContext(), drafts);
                        // With singleSelect false, selectedMap can hold several rows at once,
                        // which select-all and batch delete rely on.
                        draftAdapter.singleSelect = false;
                        binding.recyclerView.setAdapter(draftAdapter);

                        // The divider is added only when the adapter is first created, so later
                        // refreshes do not stack extra decorations.
                        DividerItemDecoration decoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
                        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.shape_list_divider);
                        // Fails at once with NullPointerException if the divider drawable cannot
                        // be loaded, instead of handing null to the decoration.
                        Objects.requireNonNull(drawable);
                        decoration.setDrawable(drawable);
                        binding.recyclerView.addItemDecoration(decoration);

                        draftAdapter.listener = new DraftBoxFragmentRef(FragmentDraftBox.this);
                    }
                }
            }
        });


        viewModel.streams.refreshEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                // Ends the pull-to-refresh animation and clears the no-more-data state, so loading
                // more works again after a refresh.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.setNoMoreData(false);
            }
        });

        viewModel.streams.noMoreEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                // Footer-follow is set true only when more than 7 drafts are shown. With 7 or fewer, or with
                // no adapter yet, it is set false.
                if (null != draftAdapter && (draftAdapter.drafts.size() > 7)) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
                } else {
                    binding.refreshLayout.finishLoadMore();
                    binding.refreshLayout.setNoMoreData(false);
                    binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
                }
            }
        });
    }


    @Override
    public void initData() {
        // Drafts load only when the stored LOGIN_STATUS flag is true; a missing key counts as
        // false and leaves the list unloaded.
        if (SpUtil.getInstance().preferences.getBoolean("LOGIN_STATUS", false))
            viewModel.loadDrafts();
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_draft_box;
    }

    /**
     * Can run before the adapter exists, as on the first draftsEvent; in that case only the view
     * model fields and the bus event change.
     */
    public void resetToEditMode() {
        viewModel.editButtonText.set("编辑");
        viewModel.editMode.set(true);
        RxBus.getDefault().post(new ResultHolder(3003));
        if (null != draftAdapter) {
            draftAdapter.editMode = false;
            draftAdapter.notifyDataSetChanged();
        }
    }
}
