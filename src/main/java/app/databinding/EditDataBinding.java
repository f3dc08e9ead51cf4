/*
 * Declares a binding base that holds a bindable edit-data view model and the back icon view, which
 * a subclass passes in through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.ui.viewModel.my.EditDataViewModel;

public abstract class EditDataBinding extends ViewDataBinding {

    @Bindable
    public EditDataViewModel viewModel;

    @NonNull
    public final android.widget.ImageView backIcon;

    public EditDataBinding(Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull android.widget.ImageView backIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        // The icon field is final and set only here, so the subclass must supply the looked-up
        // view at construction.
        this.backIcon = backIcon;
    }
}
