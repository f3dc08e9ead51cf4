/*
 * Keeps the download screen in step with DownloadViewModel. The title and status texts follow two
 * string observables, the progress row hides while editing is on, and four click commands go onto
 * the back icon and the three texts. setVariable and the three change handlers only set bits.
 * executeBindings copies and clears them under the lock, then runs each block whose mask shares a
 * bit with them. Along the way it registers the current observables in slots 0 to 2 and writes
 * only the views those bits affect.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.ui.viewModel.my.DownloadViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.Notifier;
import common.binding.BindingAdapters;
import com.renriria.dubbing.R;

/**
 * Binds a DownloadViewModel. Bits: 0x1 editText, 0x2 selectAllText, 0x4 editing, 0x8 view model,
 * 0x10 invalidateAll. Each mask is a field's bit plus 0x18.
 */
public class DownloadBindingImpl extends DownloadBinding {

    /**
     * No included layouts, so mapBindings finds every slot in this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids without binding expressions, mapped to their binding slots
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 6 is the RecyclerView passed to the superclass. It carries no expression and is
        // found by id.
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout progressLayout;
    @NonNull
    public final android.widget.TextView sizeText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView statusText;

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public DownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 imageView, 2 titleText, 3 progressLayout, 4 statusText, 5
        // sizeText, 6 RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // the views are looked up before the super constructor runs
    private DownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 editText, 1 selectAllText, 2 editing.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // imageView is assigned by the superclass constructor, so here it is only tagged. The
        // RecyclerView's tag is left as is.
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressLayout = (android.widget.LinearLayout) bindings[3];
        this.progressLayout.setTag(null);
        this.sizeText = (android.widget.TextView) bindings[5];
        this.sizeText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[4];
        this.statusText.setTag(null);
        // Marks the root as owned by this binding, after the lookup tags on the child views have
        // been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning rather than ORing loses nothing: 0x10 lies inside all three field
                // masks and the command mask, so the next pass rebinds everything.
                mDirtyFlags = 0x10L;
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
        if (1 == variableId) {
            // Anything but a DownloadViewModel under id 1 throws ClassCastException; null is
            // accepted and the next pass binds null texts, null commands and a visible
            // progressLayout.
            this.mViewModel = (DownloadViewModel) variable;
            synchronized(this) {
                // 0x8 is in every mask, so a new view model rereads all three observables and all
                // four commands.
                mDirtyFlags |= 0x8L;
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
        // Slots must match the updateRegistration calls below. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectAllText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEditing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEditText(androidx.databinding.ObservableField<java.lang.String> ViewModelEditText, int fieldId) {
        // fieldId 0 is a whole-value change of the field; any other id is ignored and returns
        // false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for editText, setting bit 0x2, which only the 0x1a blocks cover, so only
     * statusText is rewritten.
     */
    private boolean onChangeViewModelSelectAllText(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectAllText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is covered only by mask 0x1c, so an editing change touches progressLayout alone.
     */
    private boolean onChangeViewModelEditing(androidx.databinding.ObservableBoolean ViewModelEditing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock keeps changes made during a pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelEditText = null;
        // Read once into a local so every block in this pass uses the same view model.
        com.renriria.dubbing.ui.viewModel.my.DownloadViewModel viewModel = mViewModel;
        java.lang.String viewModelEditTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectAllText = null;
        int viewModelEditingViewGONEViewVISIBLE = 0;
        Notifier deleteCommand = null;
        java.lang.String viewModelSelectAllTextGet = null;
        Notifier toggleSelectAllCommand = null;
        Notifier toggleEditCommand = null;
        Notifier backCommand = null;
        boolean viewModelEditingGet = false;
        androidx.databinding.ObservableBoolean viewModelEditing = null;

        // Example: editText alone changed gives dirtyFlags 0x1; 0x1 & 0x19 hits, while 0x1a, 0x1c
        // and 0x18 miss, so only titleText is reread and rewritten.
        if ((dirtyFlags & 0x19L) != 0) {

                // read viewModel.editText
                viewModelEditText = viewModel != null ? viewModel.editText : null;
                // Runs even when the field is null, so slot 0 drops any listener left on a
                // replaced view model's field.
                updateRegistration(0, viewModelEditText);


                if ((dirtyFlags & 0x19L) != 0) {
                    if(viewModelEditText != null) {
                        // read viewModel.editText.get()
                        viewModelEditTextGet = viewModelEditText.get();
                    }
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // read viewModel.selectAllText
                viewModelSelectAllText = viewModel != null ? viewModel.selectAllText : null;
                // Slot 1 must match case 1 in onFieldChange, which sets bit 0x2.
                updateRegistration(1, viewModelSelectAllText);


                if ((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSelectAllText != null) {
                        // read viewModel.selectAllText.get()
                        viewModelSelectAllTextGet = viewModelSelectAllText.get();
                    }
                }
        }
        // editing hides progressLayout. With no view model or no editing field, the flag stays
        // false and the layout is shown.
        if ((dirtyFlags & 0x1cL) != 0) {

                // read viewModel.editing
                viewModelEditing = viewModel != null ? viewModel.editing : null;
                // Slot 2 follows the current editing field; a null field leaves the slot with
                // nothing to observe.
                updateRegistration(2, viewModelEditing);


                if ((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelEditing != null) {
                        // read viewModel.editing.get()
                        viewModelEditingGet = viewModelEditing.get();
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelEditingGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.editing.get() ? View.GONE : View.VISIBLE
                viewModelEditingViewGONEViewVISIBLE = ((viewModelEditingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Commands are read only on a view model change or invalidateAll. With no view model all
        // four are null.
        if ((dirtyFlags & 0x18L) != 0) {

                if(viewModel != null) {
                    // read viewModel.deleteCommand
                    deleteCommand = viewModel.deleteCommand;
                    // read viewModel.toggleSelectAllCommand
                    toggleSelectAllCommand = viewModel.toggleSelectAllCommand;
                    // read viewModel.toggleEditCommand
                    toggleEditCommand = viewModel.toggleEditCommand;
                    // read viewModel.backCommand
                    backCommand = viewModel.backCommand;
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // imageView triggers backCommand, titleText toggleEditCommand, statusText
            // toggleSelectAllCommand, and sizeText deleteCommand.
            BindingAdapters.onClickCommand(this.imageView, backCommand, false);
            BindingAdapters.onClickCommand(this.titleText, toggleEditCommand, false);
            BindingAdapters.onClickCommand(this.statusText, toggleSelectAllCommand, false);
            BindingAdapters.onClickCommand(this.sizeText, deleteCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // titleText shows editText and statusText shows selectAllText. Both are also click
            // targets above.
            TextViewBindingAdapter.setText(this.titleText, viewModelEditTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Example: when editing turns off, bit 0x4 is set, and only the 0x1c block and this
            // write run.
            this.progressLayout.setVisibility(viewModelEditingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null selectAllText, from a null model or field, writes null to statusText.
            TextViewBindingAdapter.setText(this.statusText, viewModelSelectAllTextGet);
        }
    }
}
