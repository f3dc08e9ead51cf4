/*
 * Shows the outcome of a payment from a PayResultViewModel. A success flag picks the status icon
 * and which of two view groups is visible, three observable strings fill text views, and three
 * commands handle clicks. Observer callbacks and setVariable only OR bits into mDirtyFlags under
 * the lock and request a rebind. executeBindings snapshots and clears the bits, reads each
 * observable whose mask matches, re-registers it in its fixed slot so listeners track the current
 * view model, and then writes only the affected views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.ui.viewModel.my.PayResultViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.Notifier;
import common.binding.BindingAdapters;
import com.renriria.dubbing.R;

/**
 * Binds a PayResultViewModel to ten views. Dirty bits: 0x1 showSuccess, 0x2 actionText, 0x4
 * titleText, 0x8 countdownText, 0x10 the view model itself, 0x20 set by invalidateAll.
 */
public class PayResultBindingImpl extends PayResultBinding {

    /**
     * There are no included layouts and no views found by id alone, so mapBindings locates all ten
     * views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Clicks run closeCommand.
     */
    @NonNull
    public final android.widget.ImageView coverImage;
    /**
     * Clicks run closeCommand.
     */
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView priceText;
    /**
     * Visible only while showSuccess is true.
     */
    @NonNull
    public final android.widget.TextView durationText;
    /**
     * Visible only while showSuccess is true. Clicks run viewCommand.
     */
    @NonNull
    public final android.widget.TextView orderText;
    /**
     * Visible only while showSuccess is true. Clicks run closeCommand.
     */
    @NonNull
    public final android.widget.TextView payStatusText;
    /**
     * Shows ic_pay_success or ic_pay_failed, chosen from showSuccess.
     */
    @NonNull
    public final android.widget.ImageView statusIcon;
    /**
     * Visible only while showSuccess is false.
     */
    @NonNull
    public final android.widget.TextView amountText;
    /**
     * Visible only while showSuccess is false. Clicks run backCommand.
     */
    @NonNull
    public final android.widget.TextView actionText;

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public PayResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten binding slots, matching indexes 0 to 9 read in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // the views are looked up before the super constructor runs
    private PayResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per observable registered in executeBindings, slots 0 to 3.
        super(bindingComponent, root, 4);
        // Each cast must match the view type at that slot. A mismatch throws ClassCastException
        // during construction.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[3];
        this.statusIcon.setTag(null);
        this.priceText = (android.widget.TextView) bindings[4];
        this.priceText.setTag(null);
        this.durationText = (android.widget.TextView) bindings[5];
        this.durationText.setTag(null);
        this.orderText = (android.widget.TextView) bindings[6];
        this.orderText.setTag(null);
        this.payStatusText = (android.widget.TextView) bindings[7];
        this.payStatusText.setTag(null);
        this.amountText = (android.widget.TextView) bindings[8];
        this.amountText.setTag(null);
        this.actionText = (android.widget.TextView) bindings[9];
        this.actionText.setTag(null);
        // Tags the root view so this binding can be found from it later.
        setRootTag(root);
        // The field initializer leaves every bit set, and this replaces them with 0x20 so the
        // first pass applies every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs. 0x20 is part of every mask in executeBindings (0x30,
                // 0x31, 0x32, 0x34, 0x38), so this bit alone refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reads under the same lock executeBindings uses to clear the flags. It sees either the bits
     * pending before a pass or the cleared value, never a partial state.
     */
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
        // Only variable id 1 is accepted. Any other id leaves state unchanged and returns false.
        if (1 == variableId) {
            // The cast fails for an object that is not a PayResultViewModel; null is accepted.
            // With null, the next pass sets all texts and commands to null and shows the failure
            // state: failed icon, duration, order and pay status GONE, amount and action VISIBLE.
            this.mViewModel = (PayResultViewModel) variable;
            synchronized(this) {
                // 0x10 is also in every mask, so a new or null view model rereads all fields and
                // moves each observer registration to the new observables.
                mDirtyFlags |= 0x10L;
            }
            // Tells listeners of this binding about variable 1 before the rebind is requested.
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
        // Slot numbers must match the updateRegistration calls in executeBindings: 0 showSuccess,
        // 1 actionText, 2 titleText, 3 countdownText. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowSuccess((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelActionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCountdownText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowSuccess(androidx.databinding.ObservableBoolean ViewModelShowSuccess, int fieldId) {
        // Only a whole-value change (field id 0) marks the view dirty. Other field ids are ignored
        // and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which on the next pass reaches only orderText's text.
     */
    private boolean onChangeViewModelActionText(androidx.databinding.ObservableField<java.lang.String> ViewModelActionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which on the next pass reaches only priceText's text.
     */
    private boolean onChangeViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which on the next pass reaches only amountText's text.
     */
    private boolean onChangeViewModelCountdownText(androidx.databinding.ObservableField<java.lang.String> ViewModelCountdownText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Worked example: a countdownText change sets 0x8. Only the 0x38 tests match, so countdownText
     * is read, slot 3 is re-registered and amountText is rewritten, while the icon, visibilities
     * and click commands stay as they were.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change arriving while views are being set
        // marks new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowSuccessViewVISIBLEViewGONE = 0;
        java.lang.String viewModelActionTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelActionText = null;
        boolean viewModelShowSuccessGet = false;
        java.lang.String viewModelTitleTextGet = null;
        // Read once, so every block in this pass sees the same view model even if setVariable runs
        // meanwhile.
        com.renriria.dubbing.ui.viewModel.my.PayResultViewModel viewModel = mViewModel;
        java.lang.String viewModelCountdownTextGet = null;
        int viewModelShowSuccessViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelShowSuccess = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleText = null;
        android.graphics.drawable.Drawable statusIconViewModelShowSuccessViewStatusIconAndroidDrawableIcPaySuccessStatusIconAndroidDrawableIcPayFailed = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCountdownText = null;
        Notifier backCommand = null;
        Notifier closeCommand = null;
        Notifier viewCommand = null;

        // 0x31 is the showSuccess bit plus the view-model and invalidate bits. The success state,
        // the icon and both visibility values are all derived inside this block.
        if ((dirtyFlags & 0x31L) != 0) {

                // read viewModel.showSuccess
                viewModelShowSuccess = viewModel != null ? viewModel.showSuccess : null;
                // With no view model this registers null, which drops the previous listener for
                // slot 0.
                updateRegistration(0, viewModelShowSuccess);


                if ((dirtyFlags & 0x31L) != 0) {
                    // With no view model or no showSuccess, the flag stays false and the failure
                    // branch is used throughout.
                    if(viewModelShowSuccess != null) {
                        // read viewModel.showSuccess.get()
                        viewModelShowSuccessGet = viewModelShowSuccess.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelShowSuccessGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelShowSuccessGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.showSuccess.get() ? View.VISIBLE : View.GONE
                    viewModelShowSuccessViewVISIBLEViewGONE = ((viewModelShowSuccessGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.showSuccess.get() ? View.GONE : View.VISIBLE
                    viewModelShowSuccessViewGONEViewVISIBLE = ((viewModelShowSuccessGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // Both drawables are resolved with the status icon's own context each time
                    // showSuccess or the view model changes.
                    statusIconViewModelShowSuccessViewStatusIconAndroidDrawableIcPaySuccessStatusIconAndroidDrawableIcPayFailed = ((viewModelShowSuccessGet) ? (AppCompatResources.getDrawable(statusIcon.getContext(), R.drawable.ic_pay_success)) : (AppCompatResources.getDrawable(statusIcon.getContext(), R.drawable.ic_pay_failed)));
                }
            }
        // The three string blocks share one pattern: fetch the observable from the view model,
        // re-register it in its slot, then read its value. They use masks 0x38, 0x34 and 0x32.
        if ((dirtyFlags & 0x38L) != 0) {

                // read viewModel.countdownText
                viewModelCountdownText = viewModel != null ? viewModel.countdownText : null;
                updateRegistration(3, viewModelCountdownText);


                if ((dirtyFlags & 0x38L) != 0) {
                    if(viewModelCountdownText != null) {
                        // read viewModel.countdownText.get()
                        viewModelCountdownTextGet = viewModelCountdownText.get();
                    }
                }
            }
        if ((dirtyFlags & 0x34L) != 0) {

                // read viewModel.titleText
                viewModelTitleText = viewModel != null ? viewModel.titleText : null;
                // Slot 2 must match case 2 in onFieldChange, which sets bit 0x4 for this field.
                updateRegistration(2, viewModelTitleText);


                if ((dirtyFlags & 0x34L) != 0) {
                    if(viewModelTitleText != null) {
                        // read viewModel.titleText.get()
                        viewModelTitleTextGet = viewModelTitleText.get();
                    }
                }
            }
        if ((dirtyFlags & 0x32L) != 0) {

                // read viewModel.actionText
                viewModelActionText = viewModel != null ? viewModel.actionText : null;
                // Slot 1 must match case 1 in onFieldChange, which sets bit 0x2 for this field.
                updateRegistration(1, viewModelActionText);


                if ((dirtyFlags & 0x32L) != 0) {
                    if(viewModelActionText != null) {
                        // read viewModel.actionText.get()
                        viewModelActionTextGet = viewModelActionText.get();
                    }
                }
            }
        // The commands are not registered as observables. Replacing one in the view model reaches
        // the views only on the next pass carrying 0x10 or 0x20.
        if ((dirtyFlags & 0x30L) != 0) {

                if(viewModel != null) {
                    // read viewModel.backCommand
                    backCommand = viewModel.backCommand;
                }
                if(viewModel != null) {
                    // read viewModel.closeCommand
                    closeCommand = viewModel.closeCommand;
                }
                if(viewModel != null) {
                    // read viewModel.viewCommand
                    viewCommand = viewModel.viewCommand;
                }
            }
        if ((dirtyFlags & 0x30L) != 0) {

            // Commands are null when there is no view model. coverImage, titleText and
            // payStatusText share closeCommand.
            BindingAdapters.onClickCommand(this.coverImage, closeCommand, false);
            BindingAdapters.onClickCommand(this.titleText, closeCommand, false);
            BindingAdapters.onClickCommand(this.orderText, viewCommand, false);
            BindingAdapters.onClickCommand(this.payStatusText, closeCommand, false);
            BindingAdapters.onClickCommand(this.actionText, backCommand, false);
        }
        // The icon and the five visibilities are written under one mask, so the icon always
        // matches the group that is shown.
        if ((dirtyFlags & 0x31L) != 0) {

            this.statusIcon.setImageDrawable(statusIconViewModelShowSuccessViewStatusIconAndroidDrawableIcPaySuccessStatusIconAndroidDrawableIcPayFailed);
            // The two groups are exact opposites. When showSuccess is true, duration, order and
            // pay status are shown and amount and action are hidden; false does the reverse.
            this.durationText.setVisibility(viewModelShowSuccessViewVISIBLEViewGONE);
            this.orderText.setVisibility(viewModelShowSuccessViewVISIBLEViewGONE);
            this.payStatusText.setVisibility(viewModelShowSuccessViewVISIBLEViewGONE);
            this.amountText.setVisibility(viewModelShowSuccessViewGONEViewVISIBLE);
            this.actionText.setVisibility(viewModelShowSuccessViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // priceText shows the view model's titleText, orderText its actionText, and amountText
            // its countdownText. A missing field passes null.
            TextViewBindingAdapter.setText(this.priceText, viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.orderText, viewModelActionTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.amountText, viewModelCountdownTextGet);
        }
    }
}
