/*
 * Connects the order screen to OrderViewModel in two layers. The back click, the refresh commands
 * and the list adapter are rebound only when the view model is set or everything is invalidated.
 * The hasOrders flag is reread on every pass to switch between the refresh layout and the empty
 * text. setVariable and onFieldChange only raise bits and request a rebind, and executeBindings
 * takes the bits under the lock, clears them and acts on them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.renriria.dubbing.ui.viewModel.my.OrderViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import common.binding.BindingAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds OrderViewModel to the order screen: the back click, the refresh commands, the order list
 * and the empty text, which shows while hasOrders is false. Dirty bits: 0x1 hasOrders, 0x2 view
 * model or full rebind.
 */
public class ActivityOrderBindingImpl extends ActivityOrderBinding {

    public final TextView emptyView;

    /**
     * All ones until the constructor's invalidateAll narrows it to 0x2, so hasPendingBindings is
     * already true during construction.
     */
    public long mDirtyFlags = -1L;

    public ActivityOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots 1 to 4 are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ActivityOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to ImageView, 2 to SmartRefreshLayout and 3 to RecyclerView, in the
        // superclass's argument order; the count 1 gives one observable slot, 0, used for
        // hasOrders.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (RecyclerView) bindings[3],
                (SmartRefreshLayout) bindings[2], null);
        this.imageView.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyView = (TextView) bindings[4];
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 alone is enough for a full rebind, because hasOrders is reread on
            // every pass whatever the bits say.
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
        // Any id other than 1 leaves the view model and the flags untouched and returns false.
        if (variableId != 1) {
            return false;
        }
        this.viewModel = (OrderViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so localFieldId is not checked; fieldId 0 is a change of
        // the whole value.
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
        OrderViewModel viewModel = this.viewModel;
        ObservableBoolean hasOrders = viewModel != null ? viewModel.hasOrders : null;
        // Registered on every pass, so slot 0 always follows the current model's hasOrders; with a
        // null model it registers null.
        updateRegistration(0, hasOrders);
        // A null model or field counts as false. Example: hasOrders true makes the refresh layout
        // VISIBLE and the empty text GONE; false swaps them.
        boolean hasOrdersValue = hasOrders != null && hasOrders.get();
        // A hasOrders change alone gives dirtyFlags 0x1, which misses this mask, so commands and
        // adapter are not rewired.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.onClickCommand(this.imageView, viewModel != null ? viewModel.closeCommand : null, false);
            BindingAdapters.onRefreshLoadMoreCommand(this.refreshLayout, viewModel != null ? viewModel.reloadCommand : null,
                    viewModel != null ? viewModel.noMoreCommand : null);
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModel != null ? viewModel.itemBinding : null,
                    viewModel != null ? viewModel.orderItems : null, null, null, null, null);
        }
        this.refreshLayout.setVisibility(hasOrdersValue ? View.VISIBLE : View.GONE);
        this.emptyView.setVisibility(hasOrdersValue ? View.GONE : View.VISIBLE);
    }
}
