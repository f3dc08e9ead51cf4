/*
 * Binds one anchor list row to an AnchorItemViewModel: the row's click goes to the model's click
 * command, the anchor's icon and name fill the image and text views, and the selected flag shows
 * or hides the divider. Changes arrive through setVariable or the two observed fields, and each
 * one sets a bit in mDirtyFlags under the object's lock. executeBindings later snapshots and
 * clears those bits and refreshes only the views whose bits are set. The constructor ends with
 * invalidateAll so that the first pass writes every view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dubbing.voice.task.AnchorItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.Notifier;
import common.binding.BindingAdapters;
import com.renriria.dubbing.R;

public class AnchorItemBinding extends ModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView anchorIcon;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView anchorName;

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public AnchorItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the row's four views into slots 0 to 3 of the array handed to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // the views are looked up before the super constructor runs
    private AnchorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for the selected flag and slot 1 for the anchor
        // holder, matching the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag each view was found by.
        this.rootLayout.setTag(null);
        this.anchorIcon = (android.widget.ImageView) bindings[1];
        this.anchorIcon.setTag(null);
        this.divider = (android.view.View) bindings[2];
        this.divider.setTag(null);
        this.anchorName = (android.widget.TextView) bindings[3];
        this.anchorName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs; 0x8 alone is enough because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the view model, is accepted; any other id returns false, and a value
        // of another type fails the cast.
        if (1 == variableId) {
            this.mViewModel = (AnchorItemViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
                return onChangeViewModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelAnchor((androidx.databinding.ObservableField<com.renriria.dubbing.bean.response.AnchorBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        // Only fieldId 0 marks the field dirty; returning true lets the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnchor(androidx.databinding.ObservableField<com.renriria.dubbing.bean.response.AnchorBean> ViewModelAnchor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnchorItemViewModel viewModel = mViewModel;
        int viewModelSelectedViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelSelected = null;
        boolean viewModelSelectedGet = false;
        java.lang.String viewModelAnchorAnchorIcon = null;
        com.renriria.dubbing.bean.response.AnchorBean viewModelAnchorGet = null;
        java.lang.String viewModelAnchorAnchorName = null;
        Notifier clickCommand = null;
        androidx.databinding.ObservableField<com.renriria.dubbing.bean.response.AnchorBean> viewModelAnchor = null;

        // Mask 0xd covers selected, model or full rebind. Example: only selected flips, so flags
        // are 0x1; this block and the divider update run, while the anchor (0xe) and click (0xc)
        // blocks are skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.selected
                viewModelSelected = viewModel != null ? viewModel.selected : null;
                // Moves the slot-0 listener to the current model's flag, or drops it when the
                // model is null.
                updateRegistration(0, viewModelSelected);


                if ((dirtyFlags & 0xdL) != 0) {
                    if(viewModelSelected != null) {
                        // read viewModel.selected.get()
                        viewModelSelectedGet = viewModelSelected.get();
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelSelectedGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read viewModel.selected.get() ? View.VISIBLE : View.GONE
                viewModelSelectedViewVISIBLEViewGONE = ((viewModelSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // read viewModel.anchor
                viewModelAnchor = viewModel != null ? viewModel.anchor : null;
                // Re-points the slot-1 listener so that a later set on the anchor holder raises
                // bit 0x2.
                updateRegistration(1, viewModelAnchor);


                if(viewModelAnchor != null) {
                    // read viewModel.anchor.get()
                    viewModelAnchorGet = viewModelAnchor.get();
                }


                // With no anchor, both name and icon stay null and are passed as null to the
                // adapters below.
                if(viewModelAnchorGet != null) {
                    // read viewModel.anchor.get().getAnchorName()
                    viewModelAnchorAnchorName = viewModelAnchorGet.getAnchorName();
                    // read viewModel.anchor.get().getAnchorIcon()
                    viewModelAnchorAnchorIcon = viewModelAnchorGet.getAnchorIcon();
                }
        }
        // The click command is read straight from the model without observation, so only a new
        // model or a full rebind refreshes it.
        if ((dirtyFlags & 0xcL) != 0) {

                if(viewModel != null) {
                    // read viewModel.clickCommand
                    clickCommand = viewModel.clickCommand;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.onClickCommand(this.rootLayout, clickCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The placeholder resource is handed over together with the icon string, which may be
            // null.
            BindingAdapters.loadImage(this.anchorIcon, viewModelAnchorAnchorIcon, R.drawable.ic_avatar_placeholder);
                TextViewBindingAdapter.setText(this.anchorName, viewModelAnchorAnchorName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.divider.setVisibility(viewModelSelectedViewVISIBLEViewGONE);
        }
    }
}
