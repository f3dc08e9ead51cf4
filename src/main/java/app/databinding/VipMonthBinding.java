/*
 * Binds one month option. The bean's money, month money and month strings go into three text
 * views, its resource id goes to the icon, and its status picks a selected or normal background
 * for the root layout. setVipMonth stores the bean, sets bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under a lock and, if
 * either is set, reads every bean value and updates all five views together. Nothing inside the
 * bean is observed, so changes to its values show only after setVipMonth or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.renriria.dubbing.R;
import com.renriria.dubbing.bean.VipMonthBean;

import common.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VipMonthBinding extends VipMonthBindingBase {

    public static final SparseIntArray sIdsMap;

    static {
        sIdsMap = new SparseIntArray();
        // Slot 5 is found by id; slots 0 to 4 come from binding tags.
        sIdsMap.put(R.id.vip_arrow, 5);
    }

    public long dirtyFlags = -1;
    public final RelativeLayout rootLayout;
    public final ImageView iconView;
    public final TextView priceText;
    public final TextView monthMoneyText;

    public VipMonthBinding(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 6, null, sIdsMap));
    }

    private VipMonthBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the base's month text, and slot 5 is the layout handed to the base.
        super(_bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.LinearLayout) bindings[5]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        iconView = (ImageView) bindings[1];
        iconView.setTag(null);
        priceText = (TextView) bindings[3];
        priceText.setTag(null);
        monthMoneyText = (TextView) bindings[4];
        monthMoneyText.setTag(null);
        // Clears the tag on the base's month text, as on the views found here, since the base
        // constructor does not touch tags.
        monthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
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
        boolean variableSet = true;
        // Variable id 2 is routed through setVipMonth, so both paths set the same bit; any other
        // id returns false.
        if (2 == variableId) {
            setVipMonth((VipMonthBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVipMonth(VipMonthBean ViewModel) {
        this.vipMonth = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Announces property 2, the same id setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are taken and reset under the lock, so a bean set during this pass marks a
            // fresh bit for the next one.
            this.dirtyFlags = 0;
        }
        java.lang.String vipMonthMonthMoney = null;
        int vipMonthResId = 0;
        android.graphics.drawable.Drawable vipMonthResIdRootLayoutAndroidDrawableViewBackgroundDrawableRes = null;
        com.renriria.dubbing.bean.VipMonthBean vipMonth = this.vipMonth;
        java.lang.String vipMonthMonth = null;
        boolean vipMonthStatus = false;
        java.lang.String vipMonthMoney = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves the defaults: null strings, resource id 0, and status false,
                // which selects the normal background.
                if (vipMonth != null) {
                    // read vipMonth.monthMoney
                    vipMonthMonthMoney = vipMonth.getMonthMoney();
                    // read vipMonth.resId
                    vipMonthResId = vipMonth.getResId();
                    // read vipMonth.status
                    vipMonthStatus = vipMonth.isStatus();
                    // read vipMonth.money
                    vipMonthMoney = vipMonth.getMoney();
                    // read vipMonth.month
                    vipMonthMonth = vipMonth.getMonth();
                }
            // Records the chosen status branch only in the local copy of the flags; the field
            // itself was already cleared above.
            if((dirtyFlags & 0x3L) != 0) {
                if(vipMonthStatus) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // background drawable depends on vipMonth.status
                vipMonthResIdRootLayoutAndroidDrawableViewBackgroundDrawableRes = androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), vipMonthStatus ? R.drawable.bg_vip_month_selected : R.drawable.bg_vip_month_normal);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The drawable was loaded through AppCompatResources with the root layout's context. A
            // bean with status true gets the selected background, and one with false gets the
            // normal background.
            this.rootLayout.setBackground(vipMonthResIdRootLayoutAndroidDrawableViewBackgroundDrawableRes);
            BindingAdapters.setImageResource(this.iconView, vipMonthResId);
            TextViewBindingAdapter.setText(this.priceText, vipMonthMoney);
            TextViewBindingAdapter.setText(this.monthMoneyText, vipMonthMonthMoney);
            TextViewBindingAdapter.setText(this.monthText, vipMonthMonth);
        }
    }
}
