/*
 * Binds a bill list screen to a BillViewModel. The constructor collects the inflated views into an
 * array, passes the back image, list, refresh layout and title to the base class, and schedules a
 * full rebind. setVariable stores the view model, and the observers on the bills list and on the
 * isEmpty flag each set their own dirty bit. executeBindings takes a snapshot of the dirty mask
 * and clears it under the lock on this, then applies only the view updates whose bits are set. A
 * bit set after the snapshot stays in the field for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.renriria.dubbing.ui.viewModel.my.BillViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import common.binding.BindingAdapters;
import app.callback.Notifier;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import com.renriria.dubbing.R;

public class ActivityBillBinding extends ActivityBillBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The title view's id is mapped to slot 5, so mapBindings stores that view where the
        // constructor reads it as the title.
        viewIds.put(R.id.tv_title, 5);
    }

    // bit 0: bills, bit 1: isEmpty, bit 2: viewModel, bit 3: full rebind
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final TextView emptyView;

    public ActivityBillBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots are allocated: 0 root, 1 back image, 2 refresh layout, 3 list, 4 empty text, 5
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private ActivityBillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the bills list and slot 1 for
        // isEmpty, matching the ids used by updateRegistration and onFieldChange.
        super(
            bindingComponent,
            root,
            2,
            (ImageView) bindings[1],
            (RecyclerView) bindings[3],
            (SmartRefreshLayout) bindings[2],
            (TextView) bindings[5]
        );
        // The tags on the bound views are cleared once the views are held in the bindings array.
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyView = (TextView) bindings[4];
        this.emptyView.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);

        setRootTag(root);
        // The full rebind bit makes the first executeBindings run every update even before a view
        // model is set, so nulls reach the adapters on that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 replaces any pending bits, and 8 alone still passes every mask tested
            // later (8&12, 8&13 and 8&14 are all 8), so every group rebinds.
            dirtyFlags = 8;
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
        boolean handled = true;
        switch (variableId) {
            // variable id 1 is the view model
            case 1: {
                this.viewModel = (BillViewModel) variable;
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                notifyPropertyChanged(1);
                super.requestRebind();
                break;
            }
            default: {
                handled = false;
            }
        }
        return handled;
    }

    @Override
    public void executeBindings() {
        // The local copy is what gets applied; the field is zeroed while the lock is held so a
        // concurrent mark is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BillViewModel viewModel = this.viewModel;
        Notifier reloadCommand = null;
        Notifier noMoreCommand = null;
        int emptyViewVisibility = 0;
        int listVisibility = 0;
        ObservableList bills = null;
        ItemBinding itemBinding = null;
        Notifier backCommand = null;
        boolean isEmpty = false;
        ObservableBoolean isEmptyObservableBoolean = null;

        // Mask 15 covers all four bits; if none is set, no view model field is read.
        if ((dirtyFlags & 15) != 0) {
            // The commands depend only on the view model or a full rebind (mask 12), so a change
            // inside the list or to isEmpty leaves the click and refresh handlers alone.
            if ((dirtyFlags & 12) != 0) {
                if (viewModel != null) {
                    // read viewModel.reloadCommand
                    reloadCommand = viewModel.reloadCommand;
                    // read viewModel.noMoreCommand
                    noMoreCommand = viewModel.noMoreCommand;
                    // read viewModel.backCommand
                    backCommand = viewModel.backCommand;
                }
            }
            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    // read viewModel.bills
                    bills = viewModel.bills;
                    // read viewModel.itemBinding
                    itemBinding = viewModel.itemBinding;
                }
                // Registering slot 0 on the list now held (possibly null) moves the observer off
                // any earlier list, so only the current list's changes set bit 1.
                updateRegistration(0, bills);
            }
            if ((dirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEmpty
                    isEmptyObservableBoolean = viewModel.isEmpty;
                }
                // Same re-registration for isEmpty; its changes come back through onFieldChange as
                // bit 2.
                updateRegistration(1, isEmptyObservableBoolean);
                if (isEmptyObservableBoolean != null) {
                    // read viewModel.isEmpty.get()
                    isEmpty = isEmptyObservableBoolean.get();
                }
                if ((dirtyFlags & 14) != 0) {
                    // With isEmpty true the empty text is VISIBLE and the list and refresh layout
                    // are GONE; with false it is the reverse. A null view model or a null isEmpty
                    // counts as false, so the list shows.
                    if (isEmpty) {
                        dirtyFlags |= 32;
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 16;
                        dirtyFlags |= 64;
                    }
                }

                // read isEmpty ? View.VISIBLE : View.GONE
                emptyViewVisibility = ((isEmpty) ? (View.VISIBLE) : (View.GONE));
                // read isEmpty ? View.GONE : View.VISIBLE
                listVisibility = ((isEmpty) ? (View.GONE) : (View.VISIBLE));
            }
        }
        if ((dirtyFlags & 12) != 0) {
            BindingAdapters.onClickCommand(this.imageView, backCommand, false);
            // The refresh layout receives the reload and no-more commands in one call, so both are
            // replaced together whenever the view model changes.
            BindingAdapters.onRefreshLoadMoreCommand(this.refreshLayout, reloadCommand, noMoreCommand);
        }
        if ((dirtyFlags & 14) != 0) {
            this.emptyView.setVisibility(emptyViewVisibility);
            this.recyclerView.setVisibility(listVisibility);
            // The refresh layout follows the list's visibility, so it is hidden whenever the empty
            // text shows.
            this.refreshLayout.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 13) != 0) {
            // Mask 13 reassigns the adapter when the list changes as well as when the view model
            // changes; the trailing nulls supply no further adapter options.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, bills, null, null, null, null);
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the bills list, 1 is the
        // isEmpty flag, and any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBillsCommon((ObservableList) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmpty((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelBillsCommon(ObservableList viewModelBills, int fieldId) {
        // Only field id 0 marks the list's bit; any other id returns false and leaves the mask
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(ObservableBoolean viewModelIsEmpty, int fieldId) {
        // As for the list: only field id 0 sets bit 2, which lies in the 14 mask that recomputes
        // both visibilities.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

}
