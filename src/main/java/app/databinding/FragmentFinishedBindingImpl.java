/*
 * Drives a two-tab list screen from FragmentFinishedViewModel. Five observables in slots 0 to 4
 * control the empty state, the batch-delete and select-all labels, the batch bar, and which tab
 * style and list are shown. Seven commands become click and refresh handlers. setVariable and
 * onFieldChange only OR bits into mDirtyFlags. executeBindings snapshots and clears them, computes
 * each value group whose mask hits, then writes the views under the same masks. The constructor
 * ends with invalidateAll so the first pass reads everything.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.ui.viewModel.FragmentFinishedViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.Notifier;
import common.binding.BindingAdapters;
import com.renriria.dubbing.R;

/**
 * Binds FragmentFinishedViewModel to a layout of 13 views. Dirty bits: 0x1 tabChecked, 0x2
 * selectAllText, 0x4 batchMode, 0x8 batchDeleteText, 0x10 isAllTab, 0x20 viewModel replaced, 0x40
 * full invalidate. The mask 0x7f covers all seven bits.
 */
public class FragmentFinishedBindingImpl extends FragmentFinishedBinding {
  
  /**
   * Slot 0, the root layout; it is only tagged here and never written in a pass.
   */
  public final android.widget.LinearLayout mboundView0;
  
  /**
   * Slot 10, the only view written under mask 0x64.
   */
  public final android.widget.LinearLayout mboundView10;
  
  /**
   * Shows selectAllText and runs toggleSelectAllCommand on click.
   */
  public final android.widget.TextView mboundView11;
  
  /**
   * Runs selectedCountCommand on click; its text is not bound.
   */
  public final android.widget.TextView mboundView12;
  
  /**
   * The all tab: text color and background follow isAllTab, and a click runs allTabCommand.
   */
  public final android.widget.TextView mboundView2;
  
  /**
   * The done tab, styled opposite to mboundView2, with clicks going to doneTabCommand.
   */
  public final android.widget.TextView mboundView3;
  
  /**
   * Shares emptyIcon's visibility value, written under mask 0x61.
   */
  public final android.widget.TextView mboundView6;
  
  /**
   * Carries three bindings: visibility from tabChecked, text from batchDeleteText, and a click
   * that runs toggleBatchCommand.
   */
  public final android.widget.TextView mboundView1;
  
  // field value is dirty
  public long mDirtyFlags = -1L;
  
  public FragmentFinishedBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 13 is the number of binding slots, indices 0..12, and the private constructor casts each
    // index once.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, null));
  }
  private FragmentFinishedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of observable slots. updateRegistration and onFieldChange use ids 0..4, so a
    // new observed field needs a higher count.
    super(bindingComponent, root, 5
        , (android.widget.ImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
        , (android.widget.TextView) bindings[5]
        );
    // Each setTag(null) removes the tag that mapBindings used to find that view.
    this.emptyIcon.setTag(null);
    // Slots 4, 5, 7, 8 and 9 went to the superclass; the remaining eight are stored in fields
    // here.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (android.widget.LinearLayout) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (android.widget.TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (android.widget.TextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.finishedList.setTag(null);
    this.pendingList.setTag(null);
    this.refreshLayout.setTag(null);
    this.emptyText.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial value with 0x40 and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, but no bit is lost: 0x40 lies inside every group mask
        // below, so every group still runs.
        mDirtyFlags = 0x40L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 1 is the only variable. Any other id returns false and leaves the binding as it was.
    if (1 == variableId) {
        // Anything but a FragmentFinishedViewModel throws ClassCastException. null is accepted,
        // and the next pass binds every view as if all booleans were false and all strings and
        // commands null.
        this.mViewModel = (com.renriria.dubbing.ui.viewModel.FragmentFinishedViewModel) variable;
        synchronized(this) {
            // 0x20 is in every group mask, so a new viewModel re-reads every field and
            // re-registers every observable.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that variable 1 changed, before the rebind is requested.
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
    // localFieldId is the slot given to updateRegistration. Only fieldId 0, a change of the
    // observable's whole value, sets its bit, and a true result lets the base class schedule a
    // rebind.
    switch (localFieldId) {
        // tabChecked's bit 0x1 reaches only mask 0x61, the four empty-state visibilities.
        case 0 : {
            ObservableBoolean viewModelTabChecked = (ObservableBoolean) object;
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        // Bit 0x2 reaches only mask 0x62, so only mboundView11's text is redone.
        case 1 : {
            ObservableField viewModelSelectAllText = (ObservableField) object;
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        // Bit 0x4 reaches only mask 0x64, the batch-bar visibility.
        case 2 : {
            ObservableBoolean viewModelBatchMode = (ObservableBoolean) object;
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }
        // batchDeleteText's bit 0x8 reaches only mask 0x68, so only mboundView1's text is
        // rewritten.
        case 3 : {
            ObservableField viewModelBatchDeleteText = (ObservableField) object;
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
        }
        // isAllTab's bit 0x10 reaches only mask 0x70, so a tab switch does not reread the other
        // four observables.
        case 4 : {
            ObservableBoolean viewModelIsAllTab = (ObservableBoolean) object;
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            return false;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Read and clear under the lock. A change that arrives during this pass then sets fresh bits
    // and gets its own rebind instead of being wiped.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // One read of mViewModel keeps every group in this pass on the same instance.
    FragmentFinishedViewModel viewModel = mViewModel;
    int viewModelTabCheckedViewVISIBLEViewGONE = 0;
    int viewModelTabCheckedViewGONEViewVISIBLE = 0;
    int viewModelBatchModeViewGONEViewVISIBLE = 0;
    int viewModelIsAllTabViewVISIBLEViewGONE = 0;
    int viewModelIsAllTabViewGONEViewVISIBLE = 0;
    int allTabTextColor = 0;
    int doneTabTextColor = 0;
    Drawable allTabBackground = null;
    Drawable doneTabBackground = null;
    java.lang.String viewModelSelectAllText = null;
    java.lang.String viewModelBatchDeleteText = null;
    boolean viewModelTabChecked = false;
    boolean viewModelBatchMode = false;
    boolean viewModelIsAllTab = false;
    androidx.databinding.ObservableBoolean viewModelTabChecked1 = null;
    androidx.databinding.ObservableBoolean viewModelBatchMode1 = null;
    androidx.databinding.ObservableBoolean viewModelIsAllTab1 = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelSelectAllText1 = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelBatchDeleteText1 = null;
    Notifier viewModelToggleBatchCommand = null;
    Notifier viewModelToggleSelectAllCommand = null;
    Notifier viewModelBatchDeleteCommand = null;
    Notifier viewModelAllTabCommand = null;
    Notifier viewModelDoneTabCommand = null;
    Notifier viewModelLoadCommand = null;
    Notifier viewModelLoadMoreCommand = null;

    // Example: if only selectAllText changed, dirtyFlags is 0x2. 0x2 & 0x62 is nonzero and every
    // other mask misses, so only mboundView11's text is read and written.
    if ((dirtyFlags & 0x7fL) != 0) {


        // Example: setVariable gives 0x20 and invalidateAll gives 0x40; either hits 0x61, 0x62,
        // 0x64, 0x68, 0x70 and 0x60, so every group runs and every view is written.
        if ((dirtyFlags & 0x61L) != 0) {
                    // With a null viewModel every value keeps its default: false booleans, null
                    // strings and null commands.
                    if (viewModel != null) {
                        // read viewModel.tabChecked
                        viewModelTabChecked1 = viewModel.tabChecked;
                    }
                    // Runs even when viewModel or the field is null, so slot 0 tracks the current
                    // reference rather than an old one.
                    updateRegistration(0, viewModelTabChecked1);

                    if (viewModelTabChecked1 != null) {
                        // read viewModel.tabChecked.get()
                        viewModelTabChecked = viewModelTabChecked1.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelTabChecked) {
                            dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x2000L;
                    }
                }
            // tabChecked false makes mboundView1 GONE and emptyIcon, mboundView6 and emptyText
            // VISIBLE. True reverses all four.
            viewModelTabCheckedViewVISIBLEViewGONE = ((viewModelTabChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            viewModelTabCheckedViewGONEViewVISIBLE = ((viewModelTabChecked) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.selectAllText
                        viewModelSelectAllText1 = viewModel.selectAllText;
                    }
                    // Slot 1 must stay in step with case 1 of onFieldChange.
                    updateRegistration(1, viewModelSelectAllText1);


                    if (viewModelSelectAllText1 != null) {
                        // read viewModel.selectAllText.get()
                        viewModelSelectAllText = viewModelSelectAllText1.get();
                    }
        }
        // Example: a batchMode flip gives dirtyFlags 0x4; only this group and the mboundView10
        // write run.
        if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.batchMode
                        viewModelBatchMode1 = viewModel.batchMode;
                    }
                    // Slot 2 must stay in step with case 2 of onFieldChange.
                    updateRegistration(2, viewModelBatchMode1);

                    if (viewModelBatchMode1 != null) {
                        // read viewModel.batchMode.get()
                        viewModelBatchMode = viewModelBatchMode1.get();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelBatchMode) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read (viewModel.batchMode) ? View.GONE : View.VISIBLE
                    viewModelBatchModeViewGONEViewVISIBLE = ((viewModelBatchMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Commands are not observed, so they are re-read only when the viewModel is replaced or on
        // full invalidate (mask 0x60).
        if ((dirtyFlags & 0x60L) != 0) {



                    // With a null viewModel all seven commands stay null, and each handler call
                    // below receives null.
                    if (viewModel != null) {
                        // read viewModel.doneTabCommand
                        viewModelDoneTabCommand = viewModel.doneTabCommand;
                        // read viewModel.allTabCommand
                        viewModelAllTabCommand = viewModel.allTabCommand;
                        // read viewModel.toggleSelectAllCommand
                        viewModelToggleSelectAllCommand = viewModel.toggleSelectAllCommand;
                        // read viewModel.toggleBatchCommand
                        viewModelToggleBatchCommand = viewModel.toggleBatchCommand;
                        // read viewModel.loadMoreCommand
                        viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                        // read viewModel.loadCommand
                        viewModelLoadCommand = viewModel.loadCommand;
                        // read viewModel.selectedCountCommand
                        viewModelBatchDeleteCommand = viewModel.selectedCountCommand;
                    }
        }
        // Mask 0x68: batchDeleteText's bit 0x8 plus the replace and invalidate bits.
        if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.batchDeleteText
                        viewModelBatchDeleteText1 = viewModel.batchDeleteText;
                    }
                    // Slot 3 must stay in step with case 3 of onFieldChange.
                    updateRegistration(3, viewModelBatchDeleteText1);


                    if (viewModelBatchDeleteText1 != null) {
                        // read viewModel.batchDeleteText.get()
                        viewModelBatchDeleteText = viewModelBatchDeleteText1.get();
                    }
        }
        // Example: flipping isAllTab gives dirtyFlags 0x10; 0x10 & 0x70 hits and every other mask
        // misses, so only the two tab styles and the three container visibilities are recomputed
        // and written.
        if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isAllTab
                        viewModelIsAllTab1 = viewModel.isAllTab;
                    }
                    // isAllTab drives both tab styles and decides which list is shown.
                    updateRegistration(4, viewModelIsAllTab1);

                    if (viewModelIsAllTab1 != null) {
                        // read viewModel.isAllTab.get()
                        viewModelIsAllTab = viewModelIsAllTab1.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelIsAllTab) {
                            dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x800000L;
                    }
                }

                    // the "all" tab (mboundView2) and the "done" tab (mboundView3) swap their colors and backgrounds
                    doneTabTextColor = ((viewModelIsAllTab) ? (getColorFromResource(mboundView3, R.color.color_333333)) : (getColorFromResource(mboundView3, R.color.color_FFFFFF)));
                    allTabBackground = AppCompatResources.getDrawable(mboundView2.getContext(), (viewModelIsAllTab) ? (R.drawable.bg_tab_selected) : (R.drawable.bg_tab_normal));
                    allTabTextColor = getColorFromResource(mboundView2, (viewModelIsAllTab) ? (R.color.color_FFFFFF) : (R.color.color_333333));
                    viewModelIsAllTabViewVISIBLEViewGONE = ((viewModelIsAllTab) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    doneTabBackground = AppCompatResources.getDrawable(mboundView3.getContext(), (viewModelIsAllTab) ? (R.drawable.bg_tab_normal) : (R.drawable.bg_tab_selected));
                    viewModelIsAllTabViewGONEViewVISIBLE = ((viewModelIsAllTab) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
    }
    // Each view is written only when its own mask hits, and that mask must match the one that
    // computed its value. Otherwise a default 0 or null is written.
    if ((dirtyFlags & 0x61L) != 0) {

        this.emptyIcon.setVisibility(viewModelTabCheckedViewGONEViewVISIBLE);
        this.mboundView1.setVisibility(viewModelTabCheckedViewVISIBLEViewGONE);
        this.mboundView6.setVisibility(viewModelTabCheckedViewGONEViewVISIBLE);
        this.emptyText.setVisibility(viewModelTabCheckedViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x68L) != 0) {

        // mboundView1 gets its text from batchDeleteText (0x68) and its visibility from tabChecked
        // (0x61), so a change to either one touches it.
        TextViewBindingAdapter.setText(this.mboundView1, viewModelBatchDeleteText);
    }
    // Handlers are rebound only under 0x60, so an observable change alone, bits 0x1 to 0x10, never
    // reaches this block.
    if ((dirtyFlags & 0x60L) != 0) {

        BindingAdapters.onClickCommand(this.mboundView1, viewModelToggleBatchCommand, false);
        BindingAdapters.onClickCommand(this.mboundView11, viewModelToggleSelectAllCommand, false);
        // mboundView12's click runs selectedCountCommand, which was read above into the
        // batch-delete local.
        BindingAdapters.onClickCommand(this.mboundView12, viewModelBatchDeleteCommand, false);
        BindingAdapters.onClickCommand(this.mboundView2, viewModelAllTabCommand, false);
        BindingAdapters.onClickCommand(this.mboundView3, viewModelDoneTabCommand, false);
        BindingAdapters.onRefreshLoadMoreCommand(this.refreshLayout, viewModelLoadCommand, viewModelLoadMoreCommand);
    }
    if ((dirtyFlags & 0x64L) != 0) {

        // mboundView10 is hidden while batchMode is true and shown otherwise.
        this.mboundView10.setVisibility(viewModelBatchModeViewGONEViewVISIBLE);
    }
    // A null selectAllText, from a null viewModel or field, writes null to mboundView11.
    if ((dirtyFlags & 0x62L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView11, viewModelSelectAllText);
    }
    if ((dirtyFlags & 0x70L) != 0) {

        this.mboundView2.setTextColor(allTabTextColor);
        this.mboundView2.setBackground(allTabBackground);
        this.mboundView3.setTextColor(doneTabTextColor);
        this.mboundView3.setBackground(doneTabBackground);
        // isAllTab true shows pendingList and refreshLayout and hides finishedList. False does the
        // opposite.
        this.finishedList.setVisibility(viewModelIsAllTabViewGONEViewVISIBLE);
        this.pendingList.setVisibility(viewModelIsAllTabViewVISIBLEViewGONE);
        this.refreshLayout.setVisibility(viewModelIsAllTabViewVISIBLEViewGONE);
    }
  }
}
