/*
 * Abstract binding base for the VIP screen. Its constructor receives every mapped view and
 * included binding. It keeps the title, three RecyclerViews and three plan-card bindings as public
 * fields. It also declares the bindable VipViewModel that the implementation assigns in
 * setVariable and reads during each binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renriria.dubbing.ui.viewModel.my.VipViewModel;

public abstract class VipFragmentBinding extends ViewDataBinding {
    public final TextView titleText;
    public final RecyclerView monthsList;
    public final RecyclerView optionsList;
    public final RecyclerView featuresList;
    /**
     * Assigned by VipFragmentBindingImpl.setVariable and read once at the start of each
     * executeBindings pass.
     */
    @Bindable
    public VipViewModel viewModel;
    /**
     * Bindings of three included plan layouts; the implementation feeds them the monthly,
     * quarterly and yearly plan values, in that order.
     */
    public final VipMonthBindingBase firstPlanView;
    public final VipMonthBindingBase secondPlanView;
    public final VipMonthBindingBase thirdPlanView;

    public VipFragmentBinding(Object bindingComponent, View view, int localFieldCount, TextView closeText, ImageView backArrowImage, RelativeLayout coverLayout, TextView titleText, RecyclerView monthsList, RecyclerView optionsList, RecyclerView featuresList, TextView telepromptText, VipMonthBindingBase firstPlanView, VipMonthBindingBase secondPlanView, VipMonthBindingBase thirdPlanView, TextView freeText, TextView moreText, TextView desText) {
        super(bindingComponent, view, localFieldCount
        );
        this.titleText = titleText;
        this.monthsList = monthsList;
        this.optionsList = optionsList;
        this.featuresList = featuresList;
        this.firstPlanView = firstPlanView;
        this.secondPlanView = secondPlanView;
        this.thirdPlanView = thirdPlanView;
    }
}
