/*
 * Binds one VIP anchor list item to a VipAnchorItemViewModel. The item's name and content fill the
 * title and content views, and the model's two commands become click handlers on the price and
 * action views. setVariable stores the model and sets bit 1, onFieldChange sets bit 0 when the
 * anchorItem value changes, and executeBindings consumes those bits under the instance lock. Only
 * anchorItem is observed; the commands are re-read only when the model is set or everything is
 * invalidated.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.bean.VipAnchorItemBean;

import app.callback.Notifier;
import app.viewmodel.my.observer.VipAnchorItemViewModel;
import common.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Stores its model in the viewModel field inherited from ViewModelHolderBinding.
 */
public class VipAnchorItemBinding extends ViewModelHolderBinding {

    // views
    public final LinearLayout rootLayout;

    public final TextView titleView;

    public final TextView contentView;

    public final TextView priceView;

    public final TextView actionView;

    // bit 0: anchorItem changed, bit 1: viewModel set, bit 2: full rebind
    public long dirtyFlags = -1;

    public VipAnchorItemBinding(DataBindingComponent bindingComponent, View rootView) {
        // Five tagged views fill slots 0-4; there are no id-only views, so the id map is null.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, null, null));
    }

    private VipAnchorItemBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // One observable slot, 0, is used for anchorItem.
        super(bindingComponent, rootView, 1);
        // views
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        contentView = (TextView) bindings[2];
        contentView.setTag(null);
        priceView = (TextView) bindings[3];
        priceView.setTag(null);
        actionView = (TextView) bindings[4];
        actionView.setTag(null);

        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is part of both the 0x7 and 0x6 masks, so it selects every update in
            // executeBindings.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean dataChanged = true;
        switch(variableId) {
            case 1 :
                // A value of the wrong type throws ClassCastException here, before any flag is
                // set.
                this.viewModel = (VipAnchorItemViewModel) variable;
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAnchorItem((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAnchorItem(ObservableField viewModelAnchorItem, int fieldId) {
        // Only a change to the whole value (fieldId 0) marks the item dirty; other property ids
        // return false.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VipAnchorItemViewModel viewModel = this.viewModel;
        // Any of the three bits means the item texts must be rewritten.
        long anchorFlags = dirtyFlags & 0x7L;
        // read viewModel.anchorItem.getName()
        String viewModelAnchorItemName = null;
        Notifier viewModelActionClickCommand;
        Notifier viewModelPriceClickCommand;
        // read viewModel.anchorItem.getContent()
        String viewModelAnchorItemContent;

        if (anchorFlags != 0) {
            // Example: if only anchorItem changed (0x1), the commands stay null here, but the
            // click block below is skipped as well, so the existing listeners are kept.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelActionClickCommand = viewModel.secondCommand;
                viewModelPriceClickCommand = viewModel.firstCommand;
            } else {
                viewModelActionClickCommand = null;
                viewModelPriceClickCommand = null;
            }

            // read viewModel.anchorItem
            ObservableField<VipAnchorItemBean> viewModelAnchorItem;
            if (viewModel != null) {
                viewModelAnchorItem = viewModel.anchorItem;
            } else {
                viewModelAnchorItem = null;
            }
            // Moves the slot 0 listener to the current anchorItem observable, or removes it when
            // the model or the observable is null.
            updateRegistration(0, viewModelAnchorItem);

            // read viewModel.anchorItem.get()
            VipAnchorItemBean viewModelAnchorItemBean;
            if (viewModelAnchorItem != null) {
                viewModelAnchorItemBean = viewModelAnchorItem.get();
            } else {
                viewModelAnchorItemBean = null;
            }

            // A null bean leaves both texts null, which clears the title and content.
            if (viewModelAnchorItemBean != null) {
                viewModelAnchorItemName = viewModelAnchorItemBean.getName();
                viewModelAnchorItemContent = viewModelAnchorItemBean.getContent();
            } else {
                viewModelAnchorItemContent = null;
            }
        } else {
            viewModelAnchorItemContent = null;
            viewModelActionClickCommand = null;
            viewModelPriceClickCommand = null;
        }

        if (anchorFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelAnchorItemName);
            TextViewBindingAdapter.setText(this.contentView, viewModelAnchorItemContent);
        }
        // priceView runs firstCommand and actionView runs secondCommand; priceView's text is not
        // bound here.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.onClickCommand(this.priceView, viewModelPriceClickCommand, false);
            BindingAdapters.onClickCommand(this.actionView, viewModelActionClickCommand, false);
        }
    }
}
