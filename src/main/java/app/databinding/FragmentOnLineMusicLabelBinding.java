/*
 * Binds a refreshable music list screen to its view model: the model's item list and item binding
 * feed the RecyclerView's adapter, and its refresh and no-more commands are attached to the
 * SmartRefreshLayout. The list is the only observed field. List changes set bit 0x1, a new model
 * sets 0x2 and invalidateAll sets 0x4. executeBindings snapshots and clears these bits under the
 * lock, then touches only the views their masks select.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.ui.viewModel.voice.FragmentOnLineMusicLabelViewModel;
import app.callback.Notifier;
import common.binding.BindingAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentOnLineMusicLabelBinding extends OnlineMusicLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOnLineMusicLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the refresh layout, 2 the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // the views are looked up before the super constructor runs
    private FragmentOnLineMusicLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed field, the list, and hands the two inner views to the base class
        // in RecyclerView-then-refresh-layout order, the reverse of their slot numbers.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is taken; other ids return false, and a value of the wrong type fails the
        // cast.
        if (1 == variableId) {
            this.mViewModel = (FragmentOnLineMusicLabelViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMusicItems((androidx.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMusicItems(androidx.databinding.ObservableList ViewModelMusicItems, int fieldId) {
        // Only fieldId 0 counts; returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together, so a change during the pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renriria.dubbing.ui.viewModel.voice.FragmentOnLineMusicLabelViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList viewModelMusicItems = null;
        Notifier noMoreCommand = null;
        ItemBinding viewModelItemBinding = null;
        Notifier refreshCommand = null;

        // Mask 0x7 covers any bit. Example: the list changes, so flags are 0x1; the adapter is set
        // again here and below, while the 0x6 refresh block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
                // read viewModel.musicItems
                viewModelMusicItems = viewModel != null ? viewModel.musicItems : null;
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel != null ? viewModel.itemBinding : null;

                // Registers slot 0 on the current list, or on null when the model is null, so a
                // previous list stops raising bit 0x1.
                updateRegistration(0, viewModelMusicItems);
        }
        // The two commands are plain reads, refreshed only by a new model or a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {

                if(viewModel != null) {
                    // read viewModel.refreshCommand
                    refreshCommand = viewModel.refreshCommand;
                    // read viewModel.noMoreCommand
                    noMoreCommand = viewModel.noMoreCommand;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter gets the item binding and list read in this same pass; a null model
            // passes null for both.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelMusicItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.onRefreshLoadMoreCommand(this.refreshLayout, refreshCommand, noMoreCommand);
        }
    }
}
