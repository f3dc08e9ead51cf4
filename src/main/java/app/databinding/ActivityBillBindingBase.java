/*
 * Being abstract, it leaves setVariable, executeBindings and ViewDataBinding's other abstract
 * methods to a subclass. That subclass supplies the views mapped from the bill layout and assigns
 * viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renriria.dubbing.ui.viewModel.my.BillViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base for the bill list screen. It keeps the back image, the list, the refresh layout and the
 * bindable view model. tvTitle is accepted but not stored.
 */
public abstract class ActivityBillBindingBase extends ViewDataBinding {

    /**
     * Assigned by the subclass's setVariable under variable id 1.
     */
    @Bindable
    public BillViewModel viewModel;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * localFieldCount must cover every local slot the subclass registers with updateRegistration,
     * because ViewDataBinding sizes its listener array from it.
     */
    public ActivityBillBindingBase(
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
