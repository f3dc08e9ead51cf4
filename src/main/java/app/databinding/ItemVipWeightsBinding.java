/*
 * Keeps a VIP weights row in step with VipWeightsItemViewModel. Its observable weightsItem drives
 * the icon, name and content, and its clickCommand handles taps on the root. onFieldChange sets
 * 0x1 when weightsItem gets a new value, setVariable sets 0x2 and invalidateAll sets 0x4.
 * executeBindings takes a snapshot of the bits and clears them. It reads weightsItem again for any
 * bit, and it rewires the click only for 0x2 or 0x4. Because the bean is read fresh on each pass,
 * a field update refreshes the texts and icon without touching the listener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.bean.VipWeightsItemBean;

import app.callback.Notifier;
import app.viewmodel.my.observer.VipWeightsItemViewModel;
import common.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one VIP weights item. The icon, name and content follow viewModel.weightsItem, and a tap
 * on the whole row runs viewModel.clickCommand.
 */
public class ItemVipWeightsBinding extends VipWeightsBaseBinding {

    // views
    public final LinearLayout rootLayout;

    /**
     * Slots 1 to 3 are found by binding tag, since mapBindings gets no id table here.
     */
    public final ImageView iconView;

    public final TextView nameView;

    public final TextView contentView;

    // bit 0: weightsItem changed, bit 1: viewModel set, bit 2: full rebind
    public long dirtyFlags = -1;

    public ItemVipWeightsBinding(DataBindingComponent bindingComponent, View rootView) {
        // Four slots: the root at 0 and the views at 1 to 3.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, null));
    }

    private ItemVipWeightsBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // One observable slot: slot 0, for weightsItem.
        super(bindingComponent, rootView, 1);
        // views
        rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings matched. The three views below get the same
        // step.
        rootLayout.setTag(null);
        iconView = (ImageView) bindings[1];
        iconView.setTag(null);
        nameView = (TextView) bindings[2];
        nameView.setTag(null);
        contentView = (TextView) bindings[3];
        contentView.setTag(null);

        setRootTag(rootView);
        // Must follow every field assignment, because the pass it schedules dereferences all four
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full-rebind bit only (4), so a fresh binding reads the item and the command.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, including the initial -1, counts as pending.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean dataChanged = true;
        // Only variable id 1 is handled. Any other id returns false and leaves the flags
        // unchanged.
        switch(variableId) {
            case 1 :
                // A null view model is accepted. The next pass then binds a null click command,
                // null texts and resource id 0.
                this.viewModel = (VipWeightsItemViewModel) variable;
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                // Notifies callbacks on this binding about variable 1 before the rebind is
                // requested.
                notifyPropertyChanged(1);
                super.requestRebind();
                break;
            default:
                dataChanged = false;
                break;
        }
        return dataChanged;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 exists, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWeightsItem((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the framework that this binding became dirty and needs another pass.
     */
    private boolean onChangeViewModelWeightsItem(ObservableField viewModelWeightsItem, int fieldId) {
        // ObservableField signals a new value with field id 0. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy and clear under the lock, so a change during this pass is kept for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VipWeightsItemViewModel viewModel = this.viewModel;
        // 0x7 covers all three bits, so any cause makes this nonzero. For example, flags 0x2 after
        // setVariable give 0x2 here, and the bean is read again.
        long weightsItemFlags = dirtyFlags & 0x7L;
        // read viewModel.clickCommand
        Notifier viewModelClickCommand = null;
        // read viewModel.weightsItem.getName()
        String viewModelWeightsItemName;
        // read viewModel.weightsItem.getContent()
        String viewModelWeightsItemContent;
        // read viewModel.weightsItem.getResId()
        int viewModelWeightsItemResId;

        // The else branch is reached only when no bit was set, for example on a pass run with
        // nothing pending.
        if (weightsItemFlags != 0) {
            // read viewModel.weightsItem
            ObservableField<VipWeightsItemBean> viewModelWeightsItem;
            if (viewModel != null) {
                viewModelWeightsItem = viewModel.weightsItem;
            } else {
                viewModelWeightsItem = null;
            }
            // Re-registered on every pass, so slot 0 follows the current view model's field.
            updateRegistration(0, viewModelWeightsItem);

            // read viewModel.weightsItem.get()
            VipWeightsItemBean viewModelWeightsItemBean;
            if (viewModelWeightsItem != null) {
                viewModelWeightsItemBean = viewModelWeightsItem.get();
            } else {
                viewModelWeightsItemBean = null;
            }

            // The three getters are read together from one bean, so the name, content and icon
            // always come from the same item.
            if (viewModelWeightsItemBean != null) {
                viewModelWeightsItemName = viewModelWeightsItemBean.getName();
                viewModelWeightsItemContent = viewModelWeightsItemBean.getContent();
                viewModelWeightsItemResId = viewModelWeightsItemBean.getResId();
            } else {
                viewModelWeightsItemName = null;
                viewModelWeightsItemContent = null;
                // With no bean the texts are null and the resource id is 0.
                viewModelWeightsItemResId = 0;
            }

            // 0x6 lies inside the outer 0x7 mask, so reading the command here misses nothing. A
            // weightsItem-only change (flags 1) leaves it null, and the click block is skipped.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelClickCommand = viewModel.clickCommand;
            }
        } else {
            viewModelWeightsItemName = null;
            viewModelWeightsItemContent = null;
            viewModelWeightsItemResId = 0;
        }

        // Runs for bits 0x2 or 0x4. For example, after setVariable(1, null) the flags are 0x2, the
        // command stays null and null is passed for the root's click.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.onClickCommand(this.rootLayout, viewModelClickCommand, false);
        }
        // Same 0x7 mask as the compute block, so the 0 and null placeholders from the else branch
        // never reach the views.
        if (weightsItemFlags != 0) {
            // Without a bean, resource id 0 is passed on, and BindingAdapters.setImageResource
            // decides what 0 shows.
            BindingAdapters.setImageResource(this.iconView, viewModelWeightsItemResId);
            TextViewBindingAdapter.setText(this.nameView, viewModelWeightsItemName);
            TextViewBindingAdapter.setText(this.contentView, viewModelWeightsItemContent);
        }
    }
}
