/*
 * The constructor maps the layout, clears binding tags and queues a first full bind.
 * executeBindings drains the dirty bits under the lock and re-registers the two pay flags in local
 * slots 0 and 1. It reattaches the click and checked-change commands when the view model changed,
 * then pushes both flags into the check boxes on every pass. Nothing here keeps the two flags
 * exclusive.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.viewModel.my.BuyGoldViewModel;

import common.binding.BindingAdapters;

/**
 * Binds BuyGoldViewModel to the buy-gold screen: back, pay, and the WeChat / Alipay check boxes,
 * whose checked state follows isWechatPay / isAlipayPay. The package list (recyclerView) is filled
 * by the activity. Dirty bits: 0x1 a pay flag changed, 0x2 view model or full rebind.
 */
public class ActivityBuyGoldBindingImpl extends ActivityBuyGoldBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // recyclerView has an id instead of a binding tag, so this entry puts it in slot 5.
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public final RelativeLayout backLayout;
    public final TextView buyView;
    public final CheckBox wechatCheckBox;
    public final CheckBox alipayCheckBox;

    public long mDirtyFlags = -1L;

    public ActivityBuyGoldBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots 1 to 4 are found by their binding tags, slot 5 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityBuyGoldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as buyView and slot 1 as rlLeft; the base keeps neither, so the fields
        // below hold them.
        super(bindingComponent, root, 2, (TextView) bindings[2], (RecyclerView) bindings[5],
                (RelativeLayout) bindings[1], null, null);
        this.backLayout = (RelativeLayout) bindings[1];
        this.backLayout.setTag(null);
        this.buyView = (TextView) bindings[2];
        this.buyView.setTag(null);
        this.wechatCheckBox = (CheckBox) bindings[3];
        this.wechatCheckBox.setTag(null);
        this.alipayCheckBox = (CheckBox) bindings[4];
        this.alipayCheckBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone suffices, because a full pass rereads both flags, so a pending 0x1 can be
            // dropped.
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
        // Variable id 1 is the view model; any other id is refused with false.
        if (variableId != 1) {
            return false;
        }
        this.viewModel = (BuyGoldViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A whole-object change (field id 0) from either pay flag sets 0x1, and returning true
        // queues a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BuyGoldViewModel viewModel = this.viewModel;
        ObservableBoolean isWechatPay = viewModel != null ? viewModel.isWechatPay : null;
        ObservableBoolean isAlipayPay = viewModel != null ? viewModel.isAlipayPay : null;
        // A null view model unregisters both slots; a new one moves the listeners to its flags.
        updateRegistration(0, isWechatPay);
        updateRegistration(1, isAlipayPay);
        // Commands are reattached only on a view model change or a full rebind; flag changes alone
        // leave the listeners in place.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.onClickCommand(this.backLayout, viewModel != null ? viewModel.backCommand : null, false);
            BindingAdapters.onClickCommand(this.buyView, viewModel != null ? viewModel.payCommand : null, false);
            BindingAdapters.onCheckedChangedCommand(this.wechatCheckBox, viewModel != null ? viewModel.wechatCheckedCommand : null);
            BindingAdapters.onCheckedChangedCommand(this.alipayCheckBox, viewModel != null ? viewModel.alipayCheckedCommand : null);
        }
        // The adapter calls setChecked only when the state differs, so a flag that already matches
        // its box does not fire the checked-change command again.
        CompoundButtonBindingAdapter.setChecked(this.wechatCheckBox, isWechatPay != null && isWechatPay.get());
        CompoundButtonBindingAdapter.setChecked(this.alipayCheckBox, isAlipayPay != null && isAlipayPay.get());
    }
}
