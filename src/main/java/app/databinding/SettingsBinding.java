/*
 * Binds a screen with a close icon and three rows, each of which gets a click command read from
 * the view model. The constructor finds the views with mapBindings, and invalidateAll marks
 * everything dirty. setVariable stores the view model and sets a bit; executeBindings snapshots
 * and clears the bits under a lock, reads the four commands and attaches them as click handlers.
 * No observable fields are watched, so a command replaced inside the view model is picked up only
 * when the view model is set again or the binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.viewModel.my.SettingsViewModel;

import app.callback.Notifier;
import common.binding.BindingAdapters;

public class SettingsBinding extends SettingsBindingBase {

    /**
     * Only the title view is looked up by id, into slot 5; slots 0 to 4 come from binding tags.
     */
    public static final SparseIntArray sIdsMap;

    static {
        sIdsMap = new SparseIntArray();
        sIdsMap.put(R.id.title_view, 5);
    }

    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation; invalidateAll replaces the -1
     * start value in the constructor.
     */
    public long dirtyFlags = -1;
    public final RelativeLayout accountRow;
    public final RelativeLayout notifyRow;
    public final RelativeLayout logoutRow;
    public final LinearLayout rootLayout;

    public SettingsBinding(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 6, null, sIdsMap));
    }

    private SettingsBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed to the base as the icon and slot 5 as the title text.
        super(_bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[5]);
        iconView.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        accountRow = (RelativeLayout) bindings[2];
        accountRow.setTag(null);
        notifyRow = (RelativeLayout) bindings[3];
        notifyRow.setTag(null);
        logoutRow = (RelativeLayout) bindings[4];
        logoutRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the invalidation bit, which is inside the 0x3 mask, so the next pass rebinds
            // all four click handlers.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the only accepted variable; any other id returns false and leaves the flags
        // untouched.
        if (1 == variableId) {
            this.settingsViewModel = (SettingsViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a view model set during this pass
            // marks a fresh bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Notifier viewModelAboutUsCommand = null;
        Notifier viewModelCloseCommand = null;
        Notifier viewModelClearCacheCommand = null;
        com.renriria.dubbing.ui.viewModel.my.SettingsViewModel viewModel = settingsViewModel;
        Notifier viewModelCheckUpdateCommand = null;

        // Either bit reads all four commands. With a null view model every command stays null, and
        // null is passed to each click adapter.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.aboutUsCommand
                    viewModelAboutUsCommand = viewModel.aboutUsCommand;
                    // read viewModel.clearCacheCommand
                    viewModelClearCacheCommand = viewModel.clearCacheCommand;
                    // read viewModel.checkUpdateCommand
                    viewModelCheckUpdateCommand = viewModel.checkUpdateCommand;
                    // read viewModel.closeCommand
                    viewModelCloseCommand = viewModel.closeCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view gets a command whose name differs from the view's: iconView gets close,
            // accountRow clear-cache, notifyRow about-us and logoutRow check-update.
            BindingAdapters.onClickCommand(this.iconView, viewModelCloseCommand,false);
            BindingAdapters.onClickCommand(this.accountRow, viewModelClearCacheCommand,false);
            BindingAdapters.onClickCommand(this.notifyRow, viewModelAboutUsCommand,false);
            BindingAdapters.onClickCommand(this.logoutRow, viewModelCheckUpdateCommand,false);
        }
    }
}
