/*
 * Connects a permissions screen's view model to its views: setVariable stores the model and raises
 * dirty bits, onFieldChange raises a bit when the observed list changes, and executeBindings reads
 * those bits once under the lock and pushes values to the views. The list is observed through
 * local field slot 0, which executeBindings registers again whenever the model or list bit is set.
 * The click commands and the RecyclerView adapter are refreshed separately, so a list change alone
 * rebinds only the adapter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.renriria.dubbing.ui.viewModel.PermissionsViewModel;

import app.callback.Notifier;
import common.binding.BindingAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds a PermissionsViewModel to this layout: the back and request click commands, and the
 * permission list shown in the RecyclerView.
 */
public class PermissionsBindingImpl extends PermissionsBinding {

    /**
     * Dirty bits: 0x1 means the observed permission list changed, 0x2 means the viewModel was
     * replaced, and 0x4 means a full rebind. The value -1 sets every bit until invalidateAll runs.
     */
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public PermissionsBindingImpl(DataBindingComponent _bindingComponent, View root) {
        // mapBindings fills 4 slots: root (0), image (1), recycler (2) and title (3). The
        // constructor reads them in that order.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 4, null, null));
    }

    private PermissionsBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // One local field slot. Slot 0 watches the permission list.
        super(_bindingComponent, root, 1);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to place this view in its slot.
        rootLayout.setTag(null);
        imageView = (ImageView) bindings[1];
        imageView.setTag(null);
        recyclerView = (RecyclerView) bindings[2];
        recyclerView.setTag(null);
        titleView = (TextView) bindings[3];
        titleView.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Sets every dirty bit so the first executeBindings pass fills all views and registers the
        // list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both masks, 0x7 and 0x6, so every binding in executeBindings runs.
            dirtyFlags = 4L;
        }
        // requestRebind is called outside the lock; it schedules executeBindings rather than
        // running the bindings here.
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
        // Variable id 1 is the viewModel. Any other id is rejected by returning false.
        if (1 == variableId) {
            this.viewModel = (PermissionsViewModel) variable;
            synchronized (this) {
                // Bit 0x2 lies in both masks, so a new viewModel recomputes both the list and the
                // click bindings.
                dirtyFlags |= 2;
            }
            // Tells property listeners on this binding that the viewModel variable, id 1, changed.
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
                // Slot 0 is the list registered by updateRegistration(0, ...) in executeBindings,
                // so its change callbacks land here.
                return onChangePermissionsViewModelPermissionList((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangePermissionsViewModelPermissionList(ObservableList PermissionsViewModelPermissionList, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    // The bit is ORed in, so bits already pending from setVariable or
                    // invalidateAll are kept.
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
            // The flags are copied and cleared under the lock. A change flagged while bindings run
            // then schedules another pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableList permissionsViewModelPermissionList = null;
        ItemBinding permissionsViewModelItemBinding = null;
        // The model is read once into a local, so both blocks below use the same instance even if
        // setVariable runs meanwhile.
        com.renriria.dubbing.ui.viewModel.PermissionsViewModel viewModel = this.viewModel;
        Notifier permissionsViewModelOnRequestClick = null;
        Notifier permissionsViewModelOnBackClick = null;

        // Example: after only a list change the flags are 0x1; 0x1 & 0x7 is non-zero, so this
        // block runs, while 0x1 & 0x6 is zero and the click blocks are skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.permissionList
                    permissionsViewModelPermissionList = viewModel.permissionList;
                    // read viewModel.itemBinding
                    permissionsViewModelItemBinding = viewModel.itemBinding;
                }
                // This runs even when viewModel is null. The listener on the previous list is then
                // dropped, not left attached.
                updateRegistration(0, permissionsViewModelPermissionList);
        }
        // Mask 0x6 leaves out the list bit, so a list change alone never touches the click
        // handlers.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onRequestClick
                    permissionsViewModelOnRequestClick = viewModel.onRequestClick;
                    // read viewModel.onBackClick
                    permissionsViewModelOnBackClick = viewModel.onBackClick;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The back command goes to the image view and the request command to the title view;
            // both are null when the model is null.
            BindingAdapters.onClickCommand(this.imageView, permissionsViewModelOnBackClick,false);
            BindingAdapters.onClickCommand(this.titleView, permissionsViewModelOnRequestClick,false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null viewModel, both the item binding and the list arrive here as null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, permissionsViewModelItemBinding, permissionsViewModelPermissionList, null, null, null, null);
        }
    }
}
