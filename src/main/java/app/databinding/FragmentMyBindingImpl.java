/*
 * Connects FragmentMyViewModel's three observable text fields and its click notifiers to the
 * account tab's views. The mapped views are split between the parent binding and the local
 * entryViews array. A new view model sets bit 0x2, which makes executeBindings rewire every click
 * listener. A change in any registered text field sets 0x1, which only refreshes the texts and the
 * avatar. The text fields are registered again in local slots 0 to 2 on every pass, so the binding
 * always listens to the current view model's fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renriria.dubbing.ui.viewModel.FragmentMyViewModel;

import app.callback.Notifier;
import common.binding.BindingAdapters;
import com.renriria.dubbing.R;

/**
 * Binds FragmentMyViewModel to the "My" tab: nickname, coin subtitle and avatar of the account
 * header, and one click command per entry. Dirty bits: 0x1 a text field changed, 0x2 view model
 * or full rebind.
 */
public class FragmentMyBindingImpl extends FragmentMyBinding {

    /**
     * Slots 5 to 13: orders, bills, customer service, tutorial, settings, voice event, recharge
     * offer, downloads, create voice.
     */
    public final View[] entryViews = new View[9];

    /**
     * -1 until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots 1 to 15 are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, null));
    }

    private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three slots registered through text(). Slots 1 to 4, 14
        // and 15 go only to the parent, and nameView, avatarView, vipView and balanceView below
        // are inherited from it.
        super(bindingComponent, root, 3, (TextView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (View) bindings[15], (LinearLayout) bindings[14], (TextView) bindings[4], null, null);
        // entryViews[i] takes slot 5 + i, so i from 0 to 8 covers slots 5 to 13. The order must
        // match the entries array in executeBindings.
        for (int i = 0; i < entryViews.length; i++) {
            entryViews[i] = (View) bindings[5 + i];
        }
        // Clears the binding tag on all fifteen mapped views. Slot 0, the root, is left to
        // setRootTag.
        for (int i = 1; i < 16; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 1) {
            return false;
        }
        this.viewModel = (FragmentMyViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is not checked, so a new value in any of the three slots sets the same bit
        // 0x1. Field id 0 is what an ObservableField reports for a new value.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /** Registers field in local slot id and returns its value, or null without a field. */
    private String text(int id, ObservableField<String> field) {
        // Passing null drops the listener the slot held before, so the fields of a replaced view
        // model stop triggering updates.
        updateRegistration(id, field);
        return field != null ? field.get() : null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so a change that arrives during this pass stays set
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FragmentMyViewModel vm = this.viewModel;
        // With a null view model this block is skipped and no click listener is touched.
        if ((dirtyFlags & 0x2L) != 0 && vm != null) {
            BindingAdapters.onClickCommand(this.nameView, vm.onProfileClick, false);
            BindingAdapters.onClickCommand(this.avatarView, vm.onAvatarClick, false);
            BindingAdapters.onClickCommand(this.vipView, vm.onVipClick, false);
            BindingAdapters.onClickCommand(this.balanceView, vm.onBuyGoldClick, false);
            // Index i pairs with entryViews[i], that is slot 5 + i. For example, onSettingsClick
            // at index 4 goes to the view in slot 9.
            Notifier[] entries = {vm.onOrderClick, vm.onBillClick, vm.onServiceClick, vm.onTutorialClick,
                    vm.onSettingsClick, vm.onVoiceEventClick, vm.onRechargeOfferClick, vm.onDownloadClick,
                    vm.onCreateVoiceClick};
            for (int i = 0; i < entries.length; i++) {
                BindingAdapters.onClickCommand(entryViews[i], entries[i], false);
            }
        }
        // The texts run on every pass, whatever bit is set. Each call also registers its field
        // again: nickName in slot 0, subtitle in slot 1, avatarUrl in slot 2.
        TextViewBindingAdapter.setText(this.nameView, text(0, vm != null ? vm.nickName : null));
        TextViewBindingAdapter.setText(this.balanceView, text(1, vm != null ? vm.subtitle : null));
        // A null url still reaches loadImage, together with the placeholder drawable.
        BindingAdapters.loadImage(this.avatarView, text(2, vm != null ? vm.avatarUrl : null), R.drawable.ic_avatar_placeholder);
    }
}
