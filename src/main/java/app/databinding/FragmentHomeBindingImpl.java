/*
 * Wires the home tab's views to a FragmentHomeViewModel through the data binding framework. The
 * constructors collect the tagged views into a slot array. They hand most of them to the parent
 * binding, keep the click targets and web shortcuts as fields, and then mark everything dirty.
 * setVariable stores the view model and requests a rebind. executeBindings later clears the flag
 * and pushes every click command and the list adapter in one pass, without checking which bit was
 * set. No observable is registered, so only a new view model or invalidateAll causes work.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.renriria.dubbing.ui.viewModel.FragmentHomeViewModel;
import com.stx.xhb.androidx.XBanner;

import common.binding.BindingAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds FragmentHomeViewModel to the home tab: the make-voice, tutorial and customer-service
 * entries, the three web page shortcuts (tab0-2) and the category grid (items). The banner is filled by the fragment. Dirty bit 0x1:
 * view model or full rebind.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    public final ImageView voiceEntry;
    public final ImageView tutorialEntry;
    public final ImageView serviceEntry;
    public final TextView tab0, tab1, tab2;

    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll replaces it with 0x1. Any
     * nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots 1 to 8 are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    /**
     * Slot 0 is the root. Slots 1, 2 and 3 go to the parent and are also kept here. Slots 4 and 5
     * go only to the parent, and later lines reach them through the inherited recyclerList and
     * banner fields.
     */
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], null, (ImageView) bindings[2],
                (RecyclerView) bindings[4], (XBanner) bindings[5], (ImageView) bindings[3], null);
        this.voiceEntry = (ImageView) bindings[1];
        // Clears the binding tag that mapBindings matched, so no leftover tag stays on the view.
        // Every mapped view below gets the same step.
        this.voiceEntry.setTag(null);
        this.tutorialEntry = (ImageView) bindings[2];
        this.tutorialEntry.setTag(null);
        this.serviceEntry = (ImageView) bindings[3];
        this.serviceEntry.setTag(null);
        this.tab0 = (TextView) bindings[6];
        this.tab0.setTag(null);
        this.tab1 = (TextView) bindings[7];
        this.tab1.setTag(null);
        this.tab2 = (TextView) bindings[8];
        this.tab2.setTag(null);
        this.recyclerList.setTag(null);
        this.banner.setTag(null);
        // Stores this binding on the root view so the framework can find it from the view.
        setRootTag(root);
        // Must run after every field above is assigned, because the pass it schedules dereferences
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings clears under the same lock.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // setVariable or invalidateAll.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is handled. Any other id returns false and changes nothing.
        if (variableId != 1) {
            return false;
        }
        // A null view model is stored as-is. The next pass then binds null commands and a null
        // list.
        this.mViewModel = (FragmentHomeViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable is registered that could mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The dirty bits are discarded unread, so every binding below runs on each pass.
            mDirtyFlags = 0L;
        }
        // Read once into a local so the whole pass uses one view model.
        FragmentHomeViewModel viewModel = this.mViewModel;
        BindingAdapters.onClickCommand(this.voiceEntry, viewModel != null ? viewModel.openVoiceCommand : null, false);
        BindingAdapters.onClickCommand(this.tutorialEntry, viewModel != null ? viewModel.openTutorialCommand : null, false);
        BindingAdapters.onClickCommand(this.serviceEntry, viewModel != null ? viewModel.openServiceCommand : null, false);
        BindingAdapters.onClickCommand(this.tab0, viewModel != null ? viewModel.tab0Command : null, false);
        BindingAdapters.onClickCommand(this.tab1, viewModel != null ? viewModel.tab1Command : null, false);
        BindingAdapters.onClickCommand(this.tab2, viewModel != null ? viewModel.tab2Command : null, false);
        // itemBinding and items are passed as a pair, and both are null without a view model. The
        // four trailing nulls leave the remaining adapter options unset.
        BindingRecyclerViewAdapters.setAdapter(this.recyclerList, viewModel != null ? viewModel.itemBinding : null,
                viewModel != null ? viewModel.items : null, null, null, null, null);
    }
}
