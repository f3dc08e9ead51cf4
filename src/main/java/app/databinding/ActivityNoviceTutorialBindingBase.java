/*
 * Being abstract, it leaves setVariable, executeBindings and ViewDataBinding's other abstract
 * methods to a subclass. That subclass supplies the views mapped from the tutorial layout and
 * assigns viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renriria.dubbing.ui.viewModel.my.NoviceTutorialViewModel;

/**
 * Base for the tutorial screen. It keeps the back image, the list and the bindable view model.
 * tvTitle is accepted but not stored.
 */
public abstract class ActivityNoviceTutorialBindingBase extends ViewDataBinding {

    /**
     * Assigned by the subclass's setVariable under variable id 1.
     */
    @Bindable
    public NoviceTutorialViewModel viewModel;
    public final ImageView imageView;
    public final RecyclerView recyclerView;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its array of observed-field
     * listeners from it, so it must cover every local slot the subclass registers.
     */
    public ActivityNoviceTutorialBindingBase(
        Object bindingComponent,
        View root,
        int localFieldCount,
        ImageView imageView,
        RecyclerView recyclerView,
        TextView tvTitle
    ) {
        super(
            bindingComponent,
            root,
            localFieldCount
        );
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }


}
