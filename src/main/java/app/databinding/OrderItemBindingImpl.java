/*
 * Binds an order row to an OrderItemViewModel. The order's register time, money and description
 * fill three TextViews, the pay and cancel commands become click handlers, and the cancellable
 * flag flips which views are visible. Observable callbacks and setVariable only set bits in
 * mDirtyFlags; executeBindings takes them under the lock and refreshes views by mask. Bits are 0x1
 * order, 0x2 cancellable, 0x4 model and 0x8 full invalidate, giving masks 0xd for order text, 0xc
 * for commands and 0xe for visibility.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import common.binding.BindingAdapters;
import app.callback.Notifier;
import app.viewmodel.my.observer.OrderItemViewModel;
import com.renriria.dubbing.bean.response.DubOrderBean;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OrderItemBindingImpl extends TwoTextBindingBase {

    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView stateText;
    @NonNull
    public final TextView descText;

    public long mDirtyFlags = -1L;
    public OrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, all located through binding tags because no id map is passed: root 0 and
        // six TextViews at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private OrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 order, 1 cancellable. The TextViews at slots 4 and 1 are
        // handed to the base class rather than kept here.
        super(bindingComponent, root, 2
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.first.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.stateText = (TextView) bindings[5];
        this.stateText.setTag(null);
        this.descText = (TextView) bindings[6];
        this.descText.setTag(null);
        this.second.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x8 alone matches masks 0xd, 0xc and 0xe, so every view is
                // refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            this.mmodel = (OrderItemViewModel) variable;
            synchronized(this) {
                // Bit 0x4 is in all three masks, so a new model re-reads order, commands and
                // cancellable and moves both registrations to its fields.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelOrder((ObservableField<DubOrderBean>) object, fieldId);
            case 1 :
                return onChangeModelCancellable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelOrder(ObservableField<DubOrderBean> ModelOrder, int fieldId) {
        // Field id 0 is the whole-value change reported by set(); other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCancellable(ObservableBoolean ModelCancellable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so changes raised mid-pass set new bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelOrderBillRegtime = null;
        Notifier modelCancelCommand = null;
        String modelOrderBillMoney = null;
        String modelOrderBillDesc = null;
        DubOrderBean modelOrderGet = null;
        int modelCancellableGoneAddModelCancellableVisibleGoneModelCancellableVisibleVISIBLEGONE = 0;
        Notifier modelPayCommand = null;
        ObservableBoolean modelCancellable = null;
        ObservableField<DubOrderBean> modelOrder = null;
        int modelCancellableGoneAddModelCancellableVisibleVISIBLEGONE = 0;
        OrderItemViewModel model = mmodel;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelCancellable = false;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.order
                    modelOrder = model.order;
                }
                // Listens to the ObservableField itself: only set() on model.order raises bit 0x1,
                // after which the three bill strings are read again from the current bean.
                updateRegistration(0, modelOrder);


                if (modelOrder != null) {
                    // read model.order.get()
                    modelOrderGet = modelOrder.get();
                }


                // A null model, order field or bean leaves all three strings null, so the texts
                // are cleared rather than kept.
                if (modelOrderGet != null) {
                    // read model.order.get().billMoney
                    modelOrderBillMoney = modelOrderGet.getBillMoney();
                    // read model.order.get().billDesc
                    modelOrderBillDesc = modelOrderGet.getBillDesc();
                    // read model.order.get().billRegtime
                    modelOrderBillRegtime = modelOrderGet.getBillRegtime();
                }
            }
            // The commands are plain fields, re-read only on a new model or full invalidate;
            // cancellable changes alone do not rebind the click handlers.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (model != null) {
                        // read model.cancelCommand
                        modelCancelCommand = model.cancelCommand;
                        // read model.payCommand
                        modelPayCommand = model.payCommand;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.cancellable
                        modelCancellable = model.cancellable;
                    }
                updateRegistration(1, modelCancellable);


                if (modelCancellable != null) {
                    // read model.cancellable.get()
                    androidxDatabindingViewDataBindingSafeUnboxModelCancellable = modelCancellable.get();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelCancellable) {
                            dirtyFlags |= 0x20L | 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L | 0x40L;
                    }
                }


                    // read model.cancellable.get() ? View.GONE : View.VISIBLE
                    modelCancellableGoneAddModelCancellableVisibleGoneModelCancellableVisibleVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelCancellable) ? (View.GONE) : (View.VISIBLE));
                    // read model.cancellable.get() ? View.VISIBLE : View.GONE
                    modelCancellableGoneAddModelCancellableVisibleVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelCancellable) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // first and descText share one value, so they always show and hide together, opposite
            // to stateText.
            this.first.setVisibility(modelCancellableGoneAddModelCancellableVisibleGoneModelCancellableVisibleVISIBLEGONE);
            this.stateText.setVisibility(modelCancellableGoneAddModelCancellableVisibleVISIBLEGONE);
            this.descText.setVisibility(modelCancellableGoneAddModelCancellableVisibleGoneModelCancellableVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // first runs the pay command and descText the cancel command; with a null model both
            // receive null.
            BindingAdapters.onClickCommand(this.first, modelPayCommand, false);
            BindingAdapters.onClickCommand(this.descText, modelCancelCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, modelOrderBillRegtime);
            TextViewBindingAdapter.setText(this.mboundView3, modelOrderBillMoney);
            // The description goes to the base-class view second; register time and money go to
            // the two tag-found TextViews.
            TextViewBindingAdapter.setText(this.second, modelOrderBillDesc);
        }
    }
}
