/*
 * Binds a SmsProblemViewModel to a seven-view item: the showHint observable decides which of two
 * LinearLayouts is visible, and closeCommand and contactCommand become click handlers. setVariable
 * stores the view model, and onFieldChange turns a showHint notification into a dirty bit.
 * executeBindings snapshots and clears the flags, re-registers showHint as local field 0, then
 * applies visibility and click commands. The constructor ends with invalidateAll, so the first
 * pass sets every view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import common.binding.BindingAdapters;
import app.callback.Notifier;

import com.renriria.dubbing.ui.viewModel.my.SmsProblemViewModel;

/**
 * Toggles two layouts from viewModel.showHint. Dirty bits: 0x1 for a showHint change, 0x2 for a
 * replaced view model, 0x4 for full invalidation.
 */
public class SmsProblemBinding extends SmsProblemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.LinearLayout expandedLayout;
    @NonNull
    public final android.widget.LinearLayout hiddenLayout;
    @NonNull
    public final android.widget.LinearLayout itemLayout;
    /**
     * All bits are set at first; invalidateAll in the constructor replaces this with 0x4.
     */
    public long mDirtyFlags = -1L;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    
    public SmsProblemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in slot 0 and six views in slots 1 to 6, found without an id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SmsProblemBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // One local field, local id 0, which executeBindings fills with the view model's showHint.
        super(bindingComponent, root, 1);
        this.actionText = (android.widget.TextView) bindings[6];
        this.actionText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[4];
        this.contentText.setTag(null);
        this.hiddenLayout = (android.widget.LinearLayout) bindings[5];
        this.hiddenLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        // Slots used: 0 itemLayout, 1 iconImage, 2 expandedLayout, 3 titleText, 4 contentText, 5
        // hiddenLayout, 6 actionText.
        this.itemLayout =  (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.expandedLayout = (android.widget.LinearLayout) bindings[2];
        this.expandedLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            this.mViewModel = (SmsProblemViewModel) variable;
            synchronized(this) {
                // 0x2 falls inside both the 0x7 and 0x6 masks, so a new view model refreshes both
                // visibility and click commands.
                mDirtyFlags |= 0x2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast assumes the observable registered under id 0 is the ObservableBoolean
                // taken from showHint.
                return onChangeViewModelExpanded((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExpanded(ObservableBoolean viewModelExpanded, int fieldId) {
        // Only a whole-object notification (field id 0) sets 0x1. Because 0x1 is outside the 0x6
        // mask, a showHint toggle updates visibility but leaves the click commands as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Notifier viewModelOnClickCommand = null;
        int viewModelExpandedViewVISIBLEViewGONE = 0;
        int viewModelExpandedViewGONEViewVISIBLE = 0;
        SmsProblemViewModel viewModel = mViewModel;
        Notifier viewModelOnContentClickCommand = null;
        ObservableBoolean viewModelExpanded = null;
        boolean viewModelExpandedGet = false;

        // Any of the three bits re-reads showHint; a null view model or a null showHint reads as
        // false.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    viewModelExpanded = viewModel.showHint;
                }
                updateRegistration(0, viewModelExpanded);


                if (viewModelExpanded != null) {
                    viewModelExpandedGet = viewModelExpanded.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelExpandedGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // For example, showHint true makes expandedLayout VISIBLE and hiddenLayout GONE,
                // and false does the reverse; the two values are always opposite, so exactly one
                // layout shows.
                viewModelExpandedViewVISIBLEViewGONE = ((viewModelExpandedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                viewModelExpandedViewGONEViewVISIBLE = ((viewModelExpandedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // Commands are read only when the view model is replaced or everything is
                // invalidated; with a null view model both stay null and are passed on as null.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    viewModelOnClickCommand = viewModel.closeCommand;
                    viewModelOnContentClickCommand = viewModel.contactCommand;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // actionText, iconImage and titleText share closeCommand; only contentText uses
            // contactCommand.
            BindingAdapters.onClickCommand(this.actionText, viewModelOnClickCommand, false);
            BindingAdapters.onClickCommand(this.contentText, viewModelOnContentClickCommand, false);
            BindingAdapters.onClickCommand(this.iconImage, viewModelOnClickCommand, false);
            BindingAdapters.onClickCommand(this.titleText, viewModelOnClickCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // hiddenLayout is the one shown when showHint is false or missing.
            this.hiddenLayout.setVisibility(viewModelExpandedViewGONEViewVISIBLE);
            this.expandedLayout.setVisibility(viewModelExpandedViewVISIBLEViewGONE);
        }
    }
}
