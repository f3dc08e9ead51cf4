/*
 * Construction maps the views, clears their tags and calls invalidateAll, which queues the first
 * executeBindings. Each pass takes and clears the dirty bits under the lock, re-registers both
 * flags, and rewrites the tab and button state. A flag's set() reaches onFieldChange, whose 0x1
 * bit queues the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.viewModel.voice.BackgroundMusicViewModel;
import com.renriria.dubbing.view.NoScrollViewPager;

import common.binding.BindingAdapters;

/**
 * Binds BackgroundMusicViewModel to the background music screen: the online / local tab views
 * (selected state from isLocalTab, enabled while isControlEnabled) and the choose / cancel pair,
 * of which only one shows, by isControlEnabled. tabTitle and viewPager are driven by the
 * activity. Dirty bits: 0x1 a flag changed, 0x2 view model or full rebind.
 */
public class ActivityBackgroundMusicBindingImpl extends ActivityBackgroundMusicBinding {

    /**
     * viewPager carries an id rather than a binding tag, so this map tells mapBindings to put it
     * in slot 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    public final TextView onlineTab;
    public final TextView localTab;
    public final TextView chooseText;
    public final TextView cancelText;

    public long mDirtyFlags = -1L;

    public ActivityBackgroundMusicBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots 1 and 3 to 6 are found by their binding tags, slot 2 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityBackgroundMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local observable slots, one for each flag registered in
        // executeBindings.
        super(bindingComponent, root, 2, (TextView) bindings[1], (NoScrollViewPager) bindings[2]);
        // Once mapBindings has found the views by their binding tags, the tags are cleared from
        // them.
        this.tabTitle.setTag(null);
        this.onlineTab = (TextView) bindings[3];
        this.onlineTab.setTag(null);
        this.localTab = (TextView) bindings[4];
        this.localTab.setTag(null);
        this.chooseText = (TextView) bindings[5];
        this.chooseText.setTag(null);
        this.cancelText = (TextView) bindings[6];
        this.cancelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x2 already makes the next pass rebind
            // everything, so a pending 0x1 need not survive.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The view model is the only variable, under id 1; other ids are refused with false.
        if (variableId != 1) {
            return false;
        }
        this.mViewModel = (BackgroundMusicViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is what a whole-object change such as ObservableBoolean.set sends. Both slots
        // share bit 0x1 because executeBindings rereads both flags anyway.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BackgroundMusicViewModel viewModel = this.mViewModel;
        ObservableBoolean isLocalTab = viewModel != null ? viewModel.isLocalTab : null;
        ObservableBoolean isControlEnabled = viewModel != null ? viewModel.isControlEnabled : null;
        // Re-registering on each pass moves the listeners onto the current view model's flags; a
        // null view model unregisters both slots.
        updateRegistration(0, isLocalTab);
        updateRegistration(1, isControlEnabled);
        boolean local = isLocalTab != null && isLocalTab.get();
        boolean enabled = isControlEnabled != null && isControlEnabled.get();
        // Click commands are rebound only when the view model or the whole binding changed; a flag
        // change alone keeps the existing listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.onClickCommand(this.onlineTab, viewModel != null ? viewModel.showOnlineCommand : null, false);
            BindingAdapters.onClickCommand(this.localTab, viewModel != null ? viewModel.showLocalCommand : null, false);
            BindingAdapters.onClickCommand(this.chooseText, viewModel != null ? viewModel.chooseMusicCommand : null, false);
            BindingAdapters.onClickCommand(this.cancelText, viewModel != null ? viewModel.cancelChooseCommand : null, false);
        }
        this.onlineTab.setSelected(!local);
        this.localTab.setSelected(local);
        this.onlineTab.setEnabled(enabled);
        this.localTab.setEnabled(enabled);
        // With isControlEnabled false, or no view model, the tabs are disabled, choose is hidden
        // and cancel shows. A missing isLocalTab selects the online tab.
        this.chooseText.setVisibility(enabled ? View.VISIBLE : View.GONE);
        this.cancelText.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }
}
