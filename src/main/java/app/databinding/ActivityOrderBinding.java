/*
 * Being abstract, it leaves setVariable, executeBindings and ViewDataBinding's other abstract
 * methods to a subclass. That subclass supplies the views mapped from the order layout and assigns
 * viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renriria.dubbing.ui.viewModel.my.OrderViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base for the order list screen. It keeps the back image, the list, the refresh layout and the
 * bindable view model. tvTitle is accepted but not stored.
 */
public abstract class ActivityOrderBinding extends ViewDataBinding {

    @Bindable
    public OrderViewModel viewModel;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * localFieldCount sizes ViewDataBinding's array of observed-field listeners and must cover
     * every local slot a subclass passes to updateRegistration.
     */
    public ActivityOrderBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        ImageView imageView,
        RecyclerView recyclerView,
        SmartRefreshLayout refreshLayout,
        TextView tvTitle
    ) {
        super(
            bindingComponent,
            root,
            localFieldCount
        );
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }


}
