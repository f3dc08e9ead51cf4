/*
 * Binds one VIP weights comparison row: the view model exposes an ObservableField holding a
 * VipWeightsComparedItemBean, and executeBindings copies its title and three content strings into
 * TextViews and uses its B0, B1 and B2 flags to show one of two alternate views per column.
 * setVariable (id 1) and onFieldChange (local field 0) only set bits in mDirtyFlags and request a
 * rebind; executeBindings later snapshots and clears those bits, re-registers the observable, and
 * pushes every value when any source bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.bean.VipWeightsComparedItemBean;
import app.viewmodel.my.observer.VipWeightsComparedItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VipWeightsItemBinding extends app.databinding.PlayerViewBinding {
  
  // views
  public final android.widget.LinearLayout mboundView0;
  public final android.widget.RelativeLayout mboundView2;
  public final android.widget.RelativeLayout mboundView4;
  public final android.widget.ImageView mboundView7;
  public final android.widget.TextView mboundView1;
  public final android.widget.TextView mboundView3;
  public final android.widget.TextView mboundView5;
  public final android.widget.TextView mboundView6;
  
  // field value is dirty
  public long mDirtyFlags = -1L;
  
  public VipWeightsItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated row and fills an 8-slot array by each view's binding tag;
    // with no include layouts and no id map, slots 0 to 7 hold only the tagged views cast below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
  }
  private VipWeightsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field because the single observable watched, viewModel.weightsCompared, is tracked
    // as local field 0 through updateRegistration.
    super(bindingComponent, root, 1
        );
    // Each view's binding tag has served its purpose once the view is held in its field, so it is
    // reset to null; the root gets the binding's own tag from setRootTag.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.ImageView) bindings[7];
    this.mboundView7.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so the row shows bean values only after executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: bit 0x4 alone forces a full pass because executeBindings tests
        // the 0x7 mask, so earlier bits need not be kept.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 1 is accepted; any other id returns false and changes nothing, and a value
    // that is not a VipWeightsComparedItemViewModel throws ClassCastException at the cast.
    if (1 == variableId) {
        this.mViewModel = (VipWeightsComparedItemViewModel) variable;
        synchronized(this) {
            // Bit 0x2 marks the view model reference as changed so the next executeBindings
            // re-reads weightsCompared and re-registers it.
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
        case 0 : {
            ObservableField viewModelWeightsCompared = (ObservableField) object;
            // Field id 0 signals that the ObservableField's value was replaced, so bit 0x1 is set
            // and true asks the framework to schedule a rebind; other field ids are ignored.
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
    synchronized(this) {
        // Snapshot and clear under the lock so a change arriving while views are updated sets new
        // bits for a later pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String viewModelWeightsComparedContent2 = null;
    int viewModelWeightsComparedB2ViewGONEViewVISIBLE = 0;
    VipWeightsComparedItemBean viewModelWeightsComparedGet = null;
    int viewModelWeightsComparedB0ViewVISIBLEViewGONE = 0;
    int viewModelWeightsComparedB1ViewVISIBLEViewGONE = 0;
    int viewModelWeightsComparedB0ViewGONEViewVISIBLE = 0;
    boolean viewModelWeightsComparedB1 = false;
    boolean viewModelWeightsComparedB0 = false;
    int viewModelWeightsComparedB1ViewGONEViewVISIBLE = 0;
    VipWeightsComparedItemViewModel viewModel = mViewModel;
    java.lang.String viewModelWeightsComparedContent1 = null;
    ObservableField<VipWeightsComparedItemBean> viewModelWeightsCompared = null;
    java.lang.String viewModelWeightsComparedContent0 = null;
    java.lang.String viewModelWeightsComparedTitle = null;
    boolean viewModelWeightsComparedB2 = false;
            int viewModelWeightsComparedB2ViewVISIBLEViewGONE = 0;

    // Bits 0x1 (observable value), 0x2 (view model set) and 0x4 (invalidateAll) are the only
    // sources, and any of them recomputes every value.
    if ((dirtyFlags & 0x7L) != 0) {


                // Each read is null-guarded: with no view model, no observable or an empty
                // observable, the booleans stay false and the strings null.
                if (viewModel != null) {
                    // read viewModel.weightsCompared
                    viewModelWeightsCompared = viewModel.weightsCompared;
                }
                // Registers the current weightsCompared as local field 0, replacing any previously
                // observed field, so its later set() calls reach onFieldChange.
                updateRegistration(0, viewModelWeightsCompared);


                if (viewModelWeightsCompared != null) {
                    // read viewModel.weightsCompared.get()
                    viewModelWeightsComparedGet = viewModelWeightsCompared.get();
                }


                if (viewModelWeightsComparedGet != null) {
                    // read viewModel.weightsCompared.get().B0
                    viewModelWeightsComparedB0 = viewModelWeightsComparedGet.isB0();
                    // read viewModel.weightsCompared.get().B2
                    viewModelWeightsComparedB2 = viewModelWeightsComparedGet.isB2();
                    // read viewModel.weightsCompared.get().B1
                    viewModelWeightsComparedB1 = viewModelWeightsComparedGet.isB1();
                    // read viewModel.weightsCompared.get().content1
                    viewModelWeightsComparedContent1 = viewModelWeightsComparedGet.getContent1();
                    // read viewModel.weightsCompared.get().title
                    viewModelWeightsComparedTitle = viewModelWeightsComparedGet.getTitle();
                    // read viewModel.weightsCompared.get().content0
                    viewModelWeightsComparedContent0 = viewModelWeightsComparedGet.getContent0();
                    // read viewModel.weightsCompared.get().content2
                    viewModelWeightsComparedContent2 = viewModelWeightsComparedGet.getContent2();
                }
            // These branch bits go into the local copy only; the view updates below still test
            // just the 0x7 mask.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelWeightsComparedB0) {
                        dirtyFlags |= 0x10L;
                                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x8L;
                                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelWeightsComparedB2) {
                        dirtyFlags |= 0x40L;
                                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x20L;
                                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelWeightsComparedB1) {
                        dirtyFlags |= 0x1000L;
                                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x800L;
                                        dirtyFlags |= 0x2000L;
                }
            }


                // read viewModel.weightsCompared.get().B0 ? View.VISIBLE : View.GONE
                viewModelWeightsComparedB0ViewVISIBLEViewGONE = ((viewModelWeightsComparedB0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.weightsCompared.get().B0 ? View.GONE : View.VISIBLE
                viewModelWeightsComparedB0ViewGONEViewVISIBLE = ((viewModelWeightsComparedB0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.weightsCompared.get().B2 ? View.GONE : View.VISIBLE
                viewModelWeightsComparedB2ViewGONEViewVISIBLE = ((viewModelWeightsComparedB2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.weightsCompared.get().B2 ? View.VISIBLE : View.GONE
                viewModelWeightsComparedB2ViewVISIBLEViewGONE = ((viewModelWeightsComparedB2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.weightsCompared.get().B1 ? View.GONE : View.VISIBLE
                viewModelWeightsComparedB1ViewGONEViewVISIBLE = ((viewModelWeightsComparedB1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.weightsCompared.get().B1 ? View.VISIBLE : View.GONE
                viewModelWeightsComparedB1ViewVISIBLEViewGONE = ((viewModelWeightsComparedB1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Each flag picks one of a pair: B0 true, B1 false, B2 false gives mboundView2 visible and
    // mboundView3 gone, mboundView4 gone and mboundView5 visible, mboundView6 visible and
    // mboundView7 gone. With no bean all three flags are false, so mboundView3, 5 and 6 show with
    // null text.
    if ((dirtyFlags & 0x7L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView1, viewModelWeightsComparedTitle);
        this.mboundView2.setVisibility(viewModelWeightsComparedB0ViewVISIBLEViewGONE);
        this.mboundView3.setVisibility(viewModelWeightsComparedB0ViewGONEViewVISIBLE);
        // mboundView3 receives content0 but is hidden when B0 is true, so content0 appears only in
        // rows where B0 is false.
        TextViewBindingAdapter.setText(this.mboundView3, viewModelWeightsComparedContent0);
        this.mboundView4.setVisibility(viewModelWeightsComparedB1ViewVISIBLEViewGONE);
        this.mboundView5.setVisibility(viewModelWeightsComparedB1ViewGONEViewVISIBLE);
        TextViewBindingAdapter.setText(this.mboundView5, viewModelWeightsComparedContent1);
        this.mboundView6.setVisibility(viewModelWeightsComparedB2ViewGONEViewVISIBLE);
        // Likewise content2 appears only when B2 is false, since mboundView6 is gone otherwise.
        TextViewBindingAdapter.setText(this.mboundView6, viewModelWeightsComparedContent2);
        this.mboundView7.setVisibility(viewModelWeightsComparedB2ViewVISIBLEViewGONE);
    }
  }
}
