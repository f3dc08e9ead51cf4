/*
 * Binds a refreshable list: a recycler view shows the view model's observable example list through
 * the view model's item binding, and a refresh layout gets refresh and load-more commands. Setting
 * the view model, or a change inside the observed list, sets bits in dirtyFlags and requests a
 * rebind. executeBindings takes and clears those bits under a lock, re-registers the list as local
 * field 0, and updates only the views whose bits are set.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;

import com.renriria.dubbing.ui.viewModel.voice.FragmentTextExampleViewModel;

import app.callback.Notifier;
import common.binding.BindingAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TextExampleBinding extends FragmentTextExampleBinding {

    /**
     * Bit 0x1 marks a change in the observed list, 0x2 a new view model and 0x4 a full
     * invalidation.
     */
    public long dirtyFlags = -1;
    public final RelativeLayout rootLayout;

    public TextExampleBinding(DataBindingComponent _bindingComponent, View root) {
        // Three slots are filled from binding tags: slot 0 is the root, slot 1 the refresh layout
        // and slot 2 the recycler view.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 3, null, null));
    }

    private TextExampleBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // One local field, the example list, is observed. Slot 2 is passed as the recycler view
        // and slot 1 as the refresh layout.
        super(_bindingComponent, root, 1, (androidx.recyclerview.widget.RecyclerView) bindings[2],
            (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        recyclerView.setTag(null);
        refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidation bit, which both masks include, so the adapter and the
            // refresh commands are all bound on the next pass.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the only accepted variable; any other id returns false and leaves the flags
        // untouched.
        if (1 == variableId) {
            this.viewModel = (FragmentTextExampleViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 2;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExampleItems((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExampleItems(ObservableList ViewModelExampleItems, int fieldId) {
        // A change reported with fieldId 0 marks the list bit. Other ids return false and leave
        // the flags as they are.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and reset under the lock, so a list change arriving after this
            // point is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableList viewModelExampleItems = null;
        Notifier viewModelNoMoreCommand = null;
        com.renriria.dubbing.ui.viewModel.voice.FragmentTextExampleViewModel viewModel = this.viewModel;
        ItemBinding viewModelItemBinding = null;
        Notifier viewModelRefreshCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.exampleItems
                    viewModelExampleItems = viewModel.exampleItems;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Keeps local field 0 tied to the current list so its changes reach onFieldChange.
                // A null view model registers null.
                updateRegistration(0, viewModelExampleItems);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.noMoreCommand
                    viewModelNoMoreCommand = viewModel.noMoreCommand;
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.refreshCommand;
                }
        }
        // Runs for any bit. For example, a list change alone (0x1) sets the adapter again with the
        // same item binding and list, but skips the refresh commands under 0x6.
        if ((dirtyFlags & 0x7L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelExampleItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only a new view model or a full invalidation rebinds the refresh and load-more
            // commands; both are null when the view model is null.
            BindingAdapters.onRefreshLoadMoreCommand(this.refreshLayout, viewModelRefreshCommand, viewModelNoMoreCommand);
        }
    }
}
