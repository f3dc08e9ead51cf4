/*
 * Abstract binding base for the draft-box screen. It keeps the recycler and refresh-layout views
 * that a subclass constructor passes up, along with a bindable view-model slot that the subclass
 * fills in setVariable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renriria.dubbing.ui.viewModel.FragmentDraftBoxViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DraftBoxBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    /**
     * FragmentDraftBoxBinding assigns this in setVariable and reads it once at the start of each
     * executeBindings pass.
     */
    @Bindable
    public FragmentDraftBoxViewModel viewModel;

    public DraftBoxBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView,
        SmartRefreshLayout refreshLayout,
        ImageView deleteView,
        TextView selectAllView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
