/*
 * Holds the bindable bean and the month text view, and declares setVipMonth so callers can set the
 * bean directly. A subclass implements it to store the bean and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.bean.VipMonthBean;

public abstract class VipMonthBindingBase extends ViewDataBinding {

    @Bindable
    public VipMonthBean vipMonth;
    public final TextView monthText;

    public VipMonthBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView monthText, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.monthText = monthText;
    }

    public abstract void setVipMonth(VipMonthBean vipMonthBean);
}
