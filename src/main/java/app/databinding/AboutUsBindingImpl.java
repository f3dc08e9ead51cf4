/*
 * Connects the about-us layout to an AboutUsViewModel. It captures four views and keeps a bit set
 * of pending work. On each bind pass it wires the view model's back, user-agreement and
 * privacy-policy commands as click handlers. Setting the viewModel variable or calling
 * invalidateAll sets bits and schedules executeBindings, which reads and clears them under the
 * object lock. The layout registers no observable fields, so only those two calls ever mark work.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import common.binding.BindingAdapters;
import com.renriria.dubbing.ui.viewModel.my.AboutUsViewModel;
import app.callback.Notifier;

public class AboutUsBindingImpl extends AboutUsBinding {

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;

    public AboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a four-slot array with the tagged views. No views
        // are looked up by id, so the id map argument is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private AboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view has its lookup tag cleared once it is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starting with a full invalidation makes the first pass set all three click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means invalidate all. It falls inside the 0x3 mask tested in
                // executeBindings, so everything is re-read.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero bit means a scheduled bind pass has not run yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1 is handled. Any other id returns false, so the caller learns the variable is
        // not part of this layout.
        boolean variableSet = true;
        // variable id 1: viewModel
        if (1 == variableId) {
            this.viewModel = (AboutUsViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Tells observers of this binding that its viewModel property changed, before the
            // rebind is scheduled.
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The local field count passed to the superclass is zero, so no observable is ever registered
     * and there is nothing to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and resetting under the lock means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renriria.dubbing.ui.viewModel.my.AboutUsViewModel viewModel = this.viewModel;
        Notifier viewModelBackClickAndroidViewViewOnClickListener = null;
        Notifier viewModelUseClickAndroidViewViewOnClickListener = null;
        Notifier viewModelPrivacyClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the viewModel bit 0x1 and the invalidate-all bit 0x2, so either
        // event re-reads all three commands.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the three locals stay null, and null is handed to each click
                // handler below.
                if (viewModel != null) {
                    // read viewModel::backCommand
                    viewModelBackClickAndroidViewViewOnClickListener = viewModel.backCommand;
                    // read viewModel::userAgreementCommand
                    viewModelUseClickAndroidViewViewOnClickListener = viewModel.userAgreementCommand;
                    // read viewModel::privacyPolicyCommand
                    viewModelPrivacyClickAndroidViewViewOnClickListener = viewModel.privacyPolicyCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.onClickCommand(this.mboundView1, viewModelBackClickAndroidViewViewOnClickListener, false);
            BindingAdapters.onClickCommand(this.mboundView2, viewModelUseClickAndroidViewViewOnClickListener, false);
            BindingAdapters.onClickCommand(this.mboundView3, viewModelPrivacyClickAndroidViewViewOnClickListener, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
