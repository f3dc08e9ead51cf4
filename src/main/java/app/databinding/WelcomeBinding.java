/*
 * Binds the welcome layout, and its only work is setting the welcome_bg drawable on the image view
 * during a full rebind. It has no observed fields, so after the first pass nothing marks it dirty
 * unless invalidateAll is called again. setVariable accepts a WelcomeViewModel without keeping it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.ui.viewModel.WelcomeViewModel;

import common.binding.BindingAdapters;
import com.renriria.dubbing.R;

public class WelcomeBinding extends BaseWelcomeBinding {

    // views
    public final LinearLayout rootLayout;

    public final ImageView imageView;

    // bit 1: full rebind
    public long dirtyFlags = -1;

    public WelcomeBinding(DataBindingComponent bindingComponent, View rootView) {
        // Two tagged views: the root goes to slot 0 and the image to slot 1.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, null));
    }

    private WelcomeBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Zero observable slots, which fits onFieldChange always returning false.
        super(bindingComponent, rootView, 0);
        // views
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        imageView = (ImageView) bindings[1];
        imageView.setTag(null);

        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag this binding ever sets or tests.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean dataChanged = true;
        switch(variableId) {
            case 1 :
                // the layout binds nothing from the view model; only its type is checked
                WelcomeViewModel viewModel = (WelcomeViewModel) variable;
                break;
            default:
                dataChanged = false;
                break;
        }
        return dataChanged;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs once per invalidation; later passes with no flags set leave the image unchanged.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setImageResource(this.imageView, R.drawable.welcome_bg);
        }
    }
}
