/*
 * Binds a VipViewModel to the VIP screen: a user-name title, a back button, three RecyclerViews
 * driven by observable lists and their ItemBindings, and three included plan cards fed from the
 * monthly, quarterly and yearly ObservableFields. Each observed view-model field and list has a
 * dirty bit that onFieldChange sets. setVariable sets 0x400 and invalidateAll sets 0x800.
 * executeBindings snapshots the bits and rereads only the sources whose masks match. The included
 * layouts are child bindings, and invalidation, pending checks, the lifecycle owner and each
 * binding pass are all forwarded to the four of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.renriria.dubbing.R;
import com.renriria.dubbing.bean.VipMonthBean;
import com.renriria.dubbing.ui.viewModel.my.VipViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import common.binding.BindingAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class VipFragmentBindingImpl extends VipFragmentBinding {

    /**
     * Describes the include tags. Container slot 1 holds one included layout bound into slot 11.
     * Container slot 4 holds three copies of one layout, bound into slots 8, 9 and 10.
     */
    public static final IncludedLayouts sIncludes;
    /**
     * Views reached by id rather than by binding tag land in slots 12–18; with the tagged slots
     * 0–7 and the includes in 8–11, this fills the 19-entry array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(19);
        sIncludes.setIncludes(1, new String[]{"include_vip_wieghts_compared"}, new int[]{11}, new int[]{R.layout.include_vip_wieghts_compared});
        sIncludes.setIncludes(4, new String[]{"include_vip_select", "include_vip_select", "include_vip_select"}, new int[]{8, 9, 10}, new int[]{R.layout.include_vip_select, R.layout.include_vip_select, R.layout.include_vip_select});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_view, 12);
        sViewsWithIds.put(R.id.back_image, 13);
        sViewsWithIds.put(R.id.chakan, 14);
        sViewsWithIds.put(R.id.month_text, 15);
        sViewsWithIds.put(R.id.back_view, 16);
        sViewsWithIds.put(R.id.bianle, 17);
        sViewsWithIds.put(R.id.xuzhi, 18);
    }

    public final LinearLayout contentLayout;
    /**
     * Included child binding from slot 11; this class never gives it data, it only invalidates it,
     * checks it, passes it the lifecycle owner and runs it with the parent.
     */
    public final SingleLayoutBindingBase weightsComparedBinding;
    public final ScrollView scrollView;
    public final ImageView backImage;
    public final RelativeLayout headerLayout;
    /**
     * Dirty bits are 0x1–0x4 for the included views, 0x8 weights, 0x10 quarterlyPlan, 0x20
     * userName, 0x40 monthlyPlan, 0x80 comparedItems, 0x100 yearlyPlan, 0x200 anchors, 0x400 a
     * replaced view model and 0x800 a full rebind; the -1 start value is replaced by invalidateAll
     * in the constructor.
     */
    public long dirtyFlags = -1;

    public VipFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private VipFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are ten observed local fields: ids 0–2 go to the plan-view handlers and ids 3–9 to
        // view-model lists and fields. The superclass gets the slot views in its own parameter
        // order, for example slot 3 as titleText and slots 5–7 as the three lists.
        super(bindingComponent, root, 10, (TextView) bindings[14], (ImageView) bindings[13], (RelativeLayout) bindings[12], (TextView) bindings[3], (RecyclerView) bindings[5], (RecyclerView) bindings[6], (RecyclerView) bindings[7], (TextView) bindings[16], (VipMonthBindingBase) bindings[8], (VipMonthBindingBase) bindings[9], (VipMonthBindingBase) bindings[10], (TextView) bindings[15], (TextView) bindings[17], (TextView) bindings[18]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.weightsComparedBinding = (SingleLayoutBindingBase) bindings[11];
        // setContainedBinding makes this binding the parent of the included one, so the child's
        // rebind requests are routed through this binding; the plan views get the same treatment
        // below.
        setContainedBinding(this.weightsComparedBinding);
        this.backImage = (ImageView) bindings[2];
        this.backImage.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[4];
        this.headerLayout.setTag(null);
        this.titleText.setTag(null);
        this.monthsList.setTag(null);
        this.optionsList.setTag(null);
        this.featuresList.setTag(null);
        setContainedBinding(this.firstPlanView);
        setContainedBinding(this.secondPlanView);
        setContainedBinding(this.thirdPlanView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x800 supersedes any pending bit, because every mask in executeBindings
            // contains it. The children are invalidated as well, so the full rebind also reaches
            // the included layouts.
            dirtyFlags = 0x800L;
        }
        this.firstPlanView.invalidateAll();
        this.secondPlanView.invalidateAll();
        this.thirdPlanView.invalidateAll();
        this.weightsComparedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first; otherwise any one child with pending work makes the whole
        // screen report pending.
        if (this.firstPlanView.hasPendingBindings()) {
            return true;
        }
        if (this.secondPlanView.hasPendingBindings()) {
            return true;
        }
        if (this.thirdPlanView.hasPendingBindings()) {
            return true;
        }
        if (this.weightsComparedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted, and its value must be a VipViewModel. Bit 0x400 is in every
        // view-model mask, so all sources are reread and re-registered. Any other id returns false
        // and changes nothing.
        if (1 == variableId) {
            this.viewModel = (VipViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x400L;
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
        // localFieldId follows the updateRegistration ids in executeBindings: 3 weights, 4
        // quarterlyPlan, 5 userName, 6 monthlyPlan, 7 comparedItems, 8 yearlyPlan, 9 anchors; ids
        // 0–2 go to the plan-view handlers.
        switch (localFieldId) {
            case 0:
                return onChangeFirstPlan((VipMonthBindingBase) object, fieldId);
            case 1:
                return onChangeSecondPlan((VipMonthBindingBase) object, fieldId);
            case 2:
                return onChangeThirdPlan((VipMonthBindingBase) object, fieldId);
            case 3:
                return onChangeViewModelWeights((ObservableList) object, fieldId);
            case 4:
                return onChangeViewModelQuarterlyPlan((ObservableField<VipMonthBean>) object, fieldId);
            case 5:
                return onChangeViewModelUserName((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelMonthlyPlan((ObservableField<VipMonthBean>) object, fieldId);
            case 7:
                return onChangeViewModelComparedItems((ObservableList) object, fieldId);
            case 8:
                return onChangeViewModelYearlyPlan((ObservableField<VipMonthBean>) object, fieldId);
            case 9:
                return onChangeViewModelAnchors((ObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFirstPlan(VipMonthBindingBase FirstPlan, int fieldId) {
        // This handler and the nine below share one rule: only fieldId 0 sets the handler's own
        // bit and returns true, and any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondPlan(VipMonthBindingBase SecondPlan, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdPlan(VipMonthBindingBase ThirdPlan, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWeights(ObservableList ViewModelWeights, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelQuarterlyPlan(ObservableField<VipMonthBean> ViewModelQuarterlyPlan, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserName(ObservableField<String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMonthlyPlan(ObservableField<VipMonthBean> ViewModelMonthlyPlan, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelComparedItems(ObservableList ViewModelComparedItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelYearlyPlan(ObservableField<VipMonthBean> ViewModelYearlyPlan, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAnchors(ObservableList ViewModelAnchors, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The same owner is then passed to all four included bindings, so the included layouts
        // observe with the screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstPlanView.setLifecycleOwner(lifecycleOwner);
        this.secondPlanView.setLifecycleOwner(lifecycleOwner);
        this.thirdPlanView.setLifecycleOwner(lifecycleOwner);
        this.weightsComparedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are snapshotted and cleared under the lock, so changes made during the pass
            // set new bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String ViewModelUserNameGet = null;
        ItemBinding ViewModelWeightsItemBinding = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelUserName = null;
        // The view model is read once, so the whole pass works from a single instance.
        com.renriria.dubbing.ui.viewModel.my.VipViewModel ViewModel = viewModel;
        ItemBinding ViewModelComparedItemsItemBinding = null;
        app.callback.Notifier ViewModelCloseCommand = null;
        androidx.databinding.ObservableField<com.renriria.dubbing.bean.VipMonthBean> ViewModelQuarterlyPlan = null;
        com.renriria.dubbing.bean.VipMonthBean ViewModelMonthlyPlanGetViewModelMonthlyPlanGet = null;
        ItemBinding ViewModelAnchorsItemBinding = null;
        androidx.databinding.ObservableList ViewModelWeights = null;
        androidx.databinding.ObservableList ViewModelComparedItems = null;
        com.renriria.dubbing.bean.VipMonthBean ViewModelQuarterlyPlanGetViewModelQuarterlyPlanGet = null;
        com.renriria.dubbing.bean.VipMonthBean ViewModelYearlyPlanGetViewModelYearlyPlanGet = null;
        androidx.databinding.ObservableField<com.renriria.dubbing.bean.VipMonthBean> ViewModelMonthlyPlan = null;
        androidx.databinding.ObservableList ViewModelAnchors = null;
        androidx.databinding.ObservableField<com.renriria.dubbing.bean.VipMonthBean> ViewModelYearlyPlan = null;

        // 0xff8 covers every view-model bit. If only the plan-view bits 0x1–0x4 are set, every
        // mask below misses and the pass just runs the child bindings.
        if ((dirtyFlags & 0xff8L) != 0) {


            // Each mask below is the source's own bit plus 0xc00, the new-view-model and
            // full-rebind bits. For example, after userName.set(...) the bits are 0x20: 0x20 &
            // 0xc20 is nonzero, so the title is reread and set, while 0x20 & 0xc10 and every other
            // mask give zero.
            if ((dirtyFlags & 0xc00L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.closeCommand
                        ViewModelCloseCommand = ViewModel.closeCommand;
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.weightsItemBinding
                        ViewModelWeightsItemBinding = ViewModel.weightsItemBinding;
                        // read ViewModel.weights
                        ViewModelWeights = ViewModel.weights;
                    }
                    // Registration is renewed even when ViewModel is null. In that case a null
                    // list goes under id 3 and detaches from any earlier list; otherwise later
                    // list changes reach onFieldChange as id 3.
                    updateRegistration(3, ViewModelWeights);
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.comparedItemBinding
                        ViewModelComparedItemsItemBinding = ViewModel.comparedItemBinding;
                        // read ViewModel.comparedItems
                        ViewModelComparedItems = ViewModel.comparedItems;
                    }
                    updateRegistration(7, ViewModelComparedItems);
            }
            // 0xe00 is anchors' 0x200 combined with the view-model and full-rebind bits.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.anchorItemBinding
                        ViewModelAnchorsItemBinding = ViewModel.anchorItemBinding;
                        // read ViewModel.anchors
                        ViewModelAnchors = ViewModel.anchors;
                    }
                    updateRegistration(9, ViewModelAnchors);
            }
            if ((dirtyFlags & 0xc10L) != 0) {


                        // read ViewModel.quarterlyPlan

                         ViewModelQuarterlyPlan = ViewModel != null ? ViewModel.quarterlyPlan : null;
                        // Registering id 4 keeps onFieldChange informed of later
                        // quarterlyPlan.set(...) calls; the value read next goes to the second
                        // plan view.
                        updateRegistration(4, ViewModelQuarterlyPlan);


                    if (ViewModelQuarterlyPlan != null) {
                        // read ViewModel.quarterlyPlan.get()
                        ViewModelQuarterlyPlanGetViewModelQuarterlyPlanGet = ViewModelQuarterlyPlan.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {


                        // read ViewModel.userName

                         ViewModelUserName = ViewModel != null ? ViewModel.userName : null;
                        updateRegistration(5, ViewModelUserName);


                    if (ViewModelUserName != null) {
                        // read ViewModel.userName.get()
                        ViewModelUserNameGet = ViewModelUserName.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {


                        // read ViewModel.monthlyPlan

                         ViewModelMonthlyPlan = ViewModel != null ? ViewModel.monthlyPlan : null;
                        updateRegistration(6, ViewModelMonthlyPlan);


                    if (ViewModelMonthlyPlan != null) {
                        // read ViewModel.monthlyPlan.get()
                        ViewModelMonthlyPlanGetViewModelMonthlyPlanGet = ViewModelMonthlyPlan.get();
                    }
            }
            // 0xd00 is yearlyPlan's 0x100 combined with 0xc00.
            if ((dirtyFlags & 0xd00L) != 0) {


                        // read ViewModel.yearlyPlan

                         ViewModelYearlyPlan = ViewModel != null ? ViewModel.yearlyPlan : null;
                        updateRegistration(8, ViewModelYearlyPlan);


                    if (ViewModelYearlyPlan != null) {
                        // read ViewModel.yearlyPlan.get()
                        ViewModelYearlyPlanGetViewModelYearlyPlanGet = ViewModelYearlyPlan.get();
                    }
            }
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            BindingAdapters.onClickCommand(this.backImage, ViewModelCloseCommand, false);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, ViewModelUserNameGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // anchors feeds monthsList, weights feeds optionsList and comparedItems feeds
            // featuresList, each with its own ItemBinding; with no view model, all three calls get
            // null list and item binding.
            BindingRecyclerViewAdapters.setAdapter(this.monthsList, ViewModelAnchorsItemBinding, ViewModelAnchors, null, null, null, null);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.optionsList, ViewModelWeightsItemBinding, ViewModelWeights, null, null, null, null);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.featuresList, ViewModelComparedItemsItemBinding, ViewModelComparedItems, null, null, null, null);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // The plan cards get their values in a fixed order: monthly to the first, quarterly to
            // the second and yearly to the third.
            this.firstPlanView.setVipMonth(ViewModelMonthlyPlanGetViewModelMonthlyPlanGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            this.secondPlanView.setVipMonth(ViewModelQuarterlyPlanGetViewModelQuarterlyPlanGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            this.thirdPlanView.setVipMonth(ViewModelYearlyPlanGetViewModelYearlyPlanGet);
        }
        // These run on every pass, whatever the bits, so the included layouts apply their own
        // pending work in this pass, after the setVipMonth calls above.
        executeBindingsOn(this.firstPlanView);
        executeBindingsOn(this.secondPlanView);
        executeBindingsOn(this.thirdPlanView);
        executeBindingsOn(this.weightsComparedBinding);
    }

}
