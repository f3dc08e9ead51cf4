/*
 * Declares a binding base that holds a bindable text-example view model plus the RecyclerView and
 * SmartRefreshLayout of a refreshable list, all supplied by a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.ui.viewModel.voice.FragmentTextExampleViewModel;

public abstract class FragmentTextExampleBinding extends ViewDataBinding {

    @Bindable
    public FragmentTextExampleViewModel viewModel;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public FragmentTextExampleBinding(Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull androidx.recyclerview.widget.RecyclerView recyclerView
        , @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        // Both view fields are final and assigned only here, so a subclass must pass the looked-up
        // views rather than set them later.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
