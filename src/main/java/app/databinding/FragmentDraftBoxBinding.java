/*
 * Binds the draft-box fragment layout to a FragmentDraftBoxViewModel. setVariable stores the view
 * model, and onFieldChange turns changes in its four observables into dirty bits. executeBindings
 * consumes those bits to push texts, visibilities and command handlers onto the views. Every
 * change to dirtyFlags happens under the instance lock, and returning true from onFieldChange lets
 * ViewDataBinding schedule the pass. Until the view model is set, a pass can only write null
 * texts, hide the batch views and show the header and list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renriria.dubbing.ui.viewModel.FragmentDraftBoxViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.callback.Notifier;
import common.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.renriria.dubbing.R;

/**
 * Each view field comes from a fixed index in the mapped bindings array, so those indices must
 * follow the order that mapBindings produces for this layout.
 */
public class FragmentDraftBoxBinding extends DraftBoxBaseBinding {

    /**
     * Maps the layout ids of views that have no binding expressions to their slots in the bindings
     * array; slots 8 and 9 are only handed to the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // deleteView
        sViewsWithIds.put(R.id.draft_delete, 8);
        // selectAllView
        sViewsWithIds.put(R.id.draft_select_all, 9);
    }

    // views
    public final LinearLayout rootLayout;

    public final RelativeLayout listHeader;

    public final TextView titleView;

    public final LinearLayout listLayout;

    public final TextView emptyView;

    public final TextView countView;

    // bits 0-3: editButtonText, batchMode, selectAllText, editMode changed; bit 4: viewModel set; bit 5: full rebind
    public long dirtyFlags = -1;

    /**
     * mapBindings walks rootView and fills a 10-slot array: tagged views go to slots 0-7, and the
     * two id-mapped views go to 8 and 9.
     */
    public FragmentDraftBoxBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 10, null, sViewsWithIds));
    }

    /**
     * Slot order is 0 root, 1 title, 2 list header, 3 refresh layout, 4 recycler view, 5 list
     * layout, 6 empty view, 7 count view; the 4 passed up is the number of observable slots that
     * updateRegistration uses, 0-3.
     */
    private FragmentDraftBoxBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 4
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
        );
        // views
        rootLayout = (LinearLayout) bindings[0];
        // Clears the layout-supplied tag that mapBindings read to locate this view.
        rootLayout.setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        listHeader = (RelativeLayout) bindings[2];
        listHeader.setTag(null);
        listLayout = (LinearLayout) bindings[5];
        listLayout.setTag(null);
        emptyView = (TextView) bindings[6];
        emptyView.setTag(null);
        countView = (TextView) bindings[7];
        countView.setTag(null);
        recyclerView.setTag(null);
        refreshLayout.setTag(null);
        // Tags the root so the binding can later be looked up from its view.
        setRootTag(rootView);
        // Starts with a full rebind so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, because bit 5 alone selects every branch in
            // executeBindings: each mask there (0x3f, 0x30, 0x31, 0x32, 0x34, 0x38) contains 0x20.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any bit is set until executeBindings takes its snapshot and
            // clears the field.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 1 is accepted; any other id returns false and changes nothing.
        boolean dataChanged = true;
        switch(variableId) {
            case 1 :
                this.viewModel = (FragmentDraftBoxViewModel) variable;
                synchronized(this) {
                    // Bit 4 makes the next pass re-read every observable and command from the new
                    // view model and move the listener registrations onto it.
                    dirtyFlags |= 0x10L;
                }
                notifyPropertyChanged(1);
                super.requestRebind();
                break;
            default:
                dataChanged = false;
                break;
        }
        return dataChanged;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // editButtonText, 1 batchMode, 2 selectAllText, 3 editMode.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditButtonText((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelBatchMode((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSelectAllText((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelEditMode((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEditButtonText(ObservableField viewModelEditButtonText, int fieldId) {
        // fieldId 0 means the observable's own value changed; other property ids return false, so
        // no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatchMode(ObservableBoolean viewModelBatchMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectAllText(ObservableField viewModelSelectAllText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditMode(ObservableBoolean viewModelEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FragmentDraftBoxViewModel viewModel = this.viewModel;
        Notifier viewModelToggleSelectAllCommand;
        Notifier viewModelToggleEditCommand;
        Notifier viewModelNoMoreCommand;
        Notifier viewModelLoadCommand;
        Notifier viewModelDeleteCommand;
        // read viewModel.editButtonText.get()
        String viewModelEditButtonTextGet;
        // visible in batch mode
        int batchModeVisibility;
        // hidden in batch mode
        int headerVisibility;
        // read viewModel.selectAllText.get()
        String viewModelSelectAllTextGet;
        // hidden in edit mode
        int listVisibility;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Commands are plain fields, so they are re-read only when the view model was set or
            // everything was invalidated; a null view model gives null commands.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelToggleSelectAllCommand = viewModel.toggleSelectAllCommand;
                viewModelToggleEditCommand = viewModel.toggleEditCommand;
                viewModelNoMoreCommand = viewModel.noMoreCommand;
                viewModelLoadCommand = viewModel.loadCommand;
                viewModelDeleteCommand = viewModel.deleteCommand;
            } else {
                viewModelToggleSelectAllCommand = null;
                viewModelToggleEditCommand = null;
                viewModelNoMoreCommand = null;
                viewModelLoadCommand = null;
                viewModelDeleteCommand = null;
            }

            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> viewModelEditButtonText;
                if (viewModel != null) {
                    viewModelEditButtonText = viewModel.editButtonText;
                } else {
                    viewModelEditButtonText = null;
                }
                // updateRegistration moves the slot 0 listener onto the current observable, or
                // drops it when that is null, so later changes to it reach onFieldChange.
                updateRegistration(0, viewModelEditButtonText);
                if (viewModelEditButtonText != null) {
                    viewModelEditButtonTextGet = viewModelEditButtonText.get();
                } else {
                    viewModelEditButtonTextGet = null;
                }
            } else {
                viewModelEditButtonTextGet = null;
            }

            // 0x32 is batchMode's own bit plus the view-model and full-rebind bits; the other
            // observable sections use 0x31, 0x34 and 0x38 in the same way.
            long batchModeFlags = dirtyFlags & 0x32L;
            if (batchModeFlags != 0) {
                ObservableBoolean viewModelBatchMode;
                if (viewModel != null) {
                    viewModelBatchMode = viewModel.batchMode;
                } else {
                    viewModelBatchMode = null;
                }
                updateRegistration(1, viewModelBatchMode);
                boolean viewModelBatchModeGet;
                if (viewModelBatchMode != null) {
                    viewModelBatchModeGet = viewModelBatchMode.get();
                } else {
                    viewModelBatchModeGet = false;
                }
                if (batchModeFlags != 0) {
                    if (viewModelBatchModeGet) {
                        dirtyFlags |= 0x80L | 0x800L;
                    } else {
                        dirtyFlags |= 0x40L | 0x400L;
                    }
                }
                // Example: batchMode true makes the title, recycler and refresh views VISIBLE and
                // the header GONE; false, or a null view model, gives the reverse.
                if (viewModelBatchModeGet) {
                    batchModeVisibility = View.VISIBLE;
                } else {
                    batchModeVisibility = View.GONE;
                }
                headerVisibility = viewModelBatchModeGet ? View.GONE : View.VISIBLE;
            } else {
                // These zero defaults never reach a view, because the visibility updates below
                // test the same 0x32 mask.
                headerVisibility = 0;
                batchModeVisibility = 0;
            }

            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> viewModelSelectAllText;
                if (viewModel != null) {
                    viewModelSelectAllText = viewModel.selectAllText;
                } else {
                    viewModelSelectAllText = null;
                }
                updateRegistration(2, viewModelSelectAllText);
                if (viewModelSelectAllText != null) {
                    viewModelSelectAllTextGet = viewModelSelectAllText.get();
                } else {
                    viewModelSelectAllTextGet = null;
                }
            } else {
                viewModelSelectAllTextGet = null;
            }

            long editModeFlags = dirtyFlags & 0x38L;
            if (editModeFlags != 0) {
                ObservableBoolean viewModelEditMode;
                if (viewModel != null) {
                    viewModelEditMode = viewModel.editMode;
                } else {
                    viewModelEditMode = null;
                }
                updateRegistration(3, viewModelEditMode);
                boolean viewModelEditModeGet;
                if (viewModelEditMode != null) {
                    viewModelEditModeGet = viewModelEditMode.get();
                } else {
                    viewModelEditModeGet = false;
                }
                if (editModeFlags != 0) {
                    dirtyFlags |= viewModelEditModeGet ? 0x200L : 0x100L;
                }
                // editMode true hides listLayout; a null view model or observable reads as false,
                // which leaves it VISIBLE.
                listVisibility = viewModelEditModeGet ? View.GONE : View.VISIBLE;
            } else {
                listVisibility = 0;
            }
        } else {
            // No relevant bit is set, so every guarded update below is skipped and these
            // placeholder values are never applied.
            viewModelToggleSelectAllCommand = null;
            viewModelToggleEditCommand = null;
            viewModelSelectAllTextGet = null;
            viewModelNoMoreCommand = null;
            viewModelEditButtonTextGet = null;
            viewModelLoadCommand = null;
            viewModelDeleteCommand = null;
            listVisibility = 0;
            headerVisibility = 0;
            batchModeVisibility = 0;
        }

        // Each view is touched only when a bit it depends on is set; for example, an editMode
        // change alone (0x8) updates just listLayout.
        if ((dirtyFlags & 0x32L) != 0) {
            this.titleView.setVisibility(batchModeVisibility);
            this.listHeader.setVisibility(headerVisibility);
            this.recyclerView.setVisibility(batchModeVisibility);
            this.refreshLayout.setVisibility(batchModeVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A null text, from a missing view model or observable, empties the title.
            TextViewBindingAdapter.setText(this.titleView, viewModelEditButtonTextGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Click handlers are rebound only on a view-model change or full rebind: the title
            // toggles edit, emptyView toggles select-all, countView deletes, and the refresh
            // layout gets the load and no-more commands.
            BindingAdapters.onClickCommand(this.titleView, viewModelToggleEditCommand, false);
            BindingAdapters.onClickCommand(this.emptyView, viewModelToggleSelectAllCommand, false);
            BindingAdapters.onClickCommand(this.countView, viewModelDeleteCommand, false);
            BindingAdapters.onRefreshLoadMoreCommand(this.refreshLayout, viewModelLoadCommand, viewModelNoMoreCommand);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.listLayout.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // emptyView shows selectAllText while also acting as the select-all button.
            TextViewBindingAdapter.setText(this.emptyView, viewModelSelectAllTextGet);
        }
    }
}
