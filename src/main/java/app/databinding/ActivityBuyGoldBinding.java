/*
 * ActivityBuyGoldBindingImpl calls this constructor with the views it mapped, passing null for
 * selectionLayout and tvTitle, and keeps the tapped views in its own fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renriria.dubbing.ui.viewModel.my.BuyGoldViewModel;

/**
 * Base for the gold purchase screen. Of the five views passed in, only recyclerView is kept, along
 * with the bindable view model.
 */
public abstract class ActivityBuyGoldBinding extends ViewDataBinding {

    @Bindable
    public BuyGoldViewModel viewModel;
    public final RecyclerView recyclerView;

    /**
     * buyView, rlLeft, selectionLayout and tvTitle are dropped here, so passing null for them has
     * no effect; recyclerView is stored as given.
     */
    public ActivityBuyGoldBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        TextView buyView,
        RecyclerView recyclerView,
        RelativeLayout rlLeft,
        LinearLayout selectionLayout,
        TextView tvTitle
    ) {
        super(
            bindingComponent,
            root,
            localFieldCount
        );
        this.recyclerView = recyclerView;
    }

}
