/*
 * Binds one home category cell to a HomeCateItemViewModel and listens to its cate field, so the
 * icon and name follow the bean inside it. setVariable sets bit 0x2, and a new cate value sets 0x1
 * through onFieldChange. executeBindings registers cate in slot 0 again on each pass. It sets the
 * click command only when 0x2 is set, and it refreshes the icon and name on every pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renriria.dubbing.bean.response.HomeCateBean;

import app.ui.viewmodel.listener.HomeCateItemViewModel;
import common.binding.BindingAdapters;
import com.renriria.dubbing.R;

/**
 * One home category cell: icon and name from viewModel.cate, a click on the whole cell runs
 * clickCommand. Dirty bits: 0x1 cate changed, 0x2 view model or full rebind.
 */
public class ItemHomeBinding extends ItemBaseBinding {

    public final View rootView;
    public final ImageView iconView;
    public final TextView nameView;

    /**
     * -1 until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemHomeBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 1 and 2 are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the single slot for cate. The parent receives no views, and
        // viewModel is inherited from it.
        super(bindingComponent, root, 1);
        // The root is slot 0 and serves as the click target for the whole cell.
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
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
        this.viewModel = (HomeCateItemViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is not checked. With only one slot, any field-0 signal comes from cate.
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
        HomeCateItemViewModel viewModel = this.viewModel;
        ObservableField<HomeCateBean> cate = viewModel != null ? viewModel.cate : null;
        // Registering before reading means a later cate.set reaches onFieldChange. A null cate
        // drops the earlier listener.
        updateRegistration(0, cate);
        HomeCateBean bean = cate != null ? cate.get() : null;
        // A cate-only change (flags 0x1) keeps the current click listener.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.onClickCommand(this.rootView, viewModel != null ? viewModel.clickCommand : null, false);
        }
        // Without a bean, loadImage gets a null url plus the placeholder drawable, and the name is
        // set to null.
        BindingAdapters.loadImage(this.iconView, bean != null ? bean.getCateIconUrl() : null, R.drawable.ic_placeholder);
        TextViewBindingAdapter.setText(this.nameView, bean != null ? bean.getCateName() : null);
    }
}
