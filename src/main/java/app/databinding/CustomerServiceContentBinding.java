/*
 * Wires a customer service layout's image view and two text views to click commands taken from a
 * view model. setVariable stores the view model and sets bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings reads and clears these flags under the object's lock, then passes the three
 * commands to BindingAdapters.onClickCommand.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.Notifier;
import com.renriria.dubbing.ui.viewModel.my.CustomerServiceViewModel;
import common.binding.BindingAdapters;

public class CustomerServiceContentBinding extends CustomerServiceBinding {

    // Dirty flag tracking for field/binding change detection.
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;
    public final TextView addCustomerServiceText;
    public final TextView searchOfficialAccountText;

    public CustomerServiceContentBinding(DataBindingComponent bindingComponent, View root) {
        // No include map and no id map are passed, so all four slots come from layout tags: slot 0
        // is the root, slot 1 the image, and slots 2 and 3 the texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private CustomerServiceContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        // Each tag is cleared once its view has been captured into a field.
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addCustomerServiceText = (TextView) bindings[2];
        this.addCustomerServiceText.setTag(null);
        this.searchOfficialAccountText = (TextView) bindings[3];
        this.searchOfficialAccountText.setTag(null);
        // finish setting up views
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there are no observables to watch, so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and leaves the state
        // unchanged, while a value of the wrong type fails the cast.
        if (1 == variableId) {
            this.mViewModel = (CustomerServiceViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CustomerServiceViewModel viewModel = mViewModel;
        // The mask 0x3 combines the view-model bit and the invalidate bit. For example, flags are
        // 0x2 right after construction, so the click handlers are set even while the view model is
        // still null.
        long viewModelFlags = dirtyFlags & 0x3L;
        Notifier viewModelBackCommand = null;
        Notifier viewModelSearchOfficialAccountCommand;
        Notifier viewModelAddCustomerServiceCommand;

        if (viewModelFlags != 0L && viewModel != null) {
            viewModelAddCustomerServiceCommand = viewModel.addCustomerServiceCommand;
            viewModelSearchOfficialAccountCommand = viewModel.searchOfficialAccountCommand;
            viewModelBackCommand = viewModel.backCommand;
        } else {
            viewModelAddCustomerServiceCommand = null;
            viewModelSearchOfficialAccountCommand = null;
        }
        if (viewModelFlags != 0L) {
            BindingAdapters.onClickCommand(this.imageView, viewModelBackCommand, false);
            BindingAdapters.onClickCommand(this.addCustomerServiceText, viewModelAddCustomerServiceCommand, false);
            BindingAdapters.onClickCommand(this.searchOfficialAccountText, viewModelSearchOfficialAccountCommand, false);
        }
    }
}
