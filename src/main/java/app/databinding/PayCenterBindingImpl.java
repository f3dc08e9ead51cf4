/*
 * Keeps the pay screen in step with a PayCenterViewModel. Three text fields, a canPay flag and a
 * payMethod integer are watched as observables, and eight commands are wired to clicks and
 * checkbox changes. Observer callbacks and setVariable only OR a bit into mDirtyFlags under the
 * object lock and request a rebind. executeBindings then snapshots and clears the bits,
 * re-registers every observable it reads so listeners follow the current view model, and writes
 * only the views whose masks match. The constructor's invalidateAll runs the first full pass,
 * possibly before any view model is set.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.callback.Notifier;
import com.renriria.dubbing.ui.viewModel.voice.PayCenterViewModel;
import common.binding.BindingAdapters;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds PayCenterViewModel to the pay screen. Dirty bits: 0x1 accountBalanceText, 0x2 priceText,
 * 0x4 balanceText, 0x8 canPay, 0x10 payMethod, 0x20 view model, 0x40 full invalidate. Every mask
 * tested in executeBindings includes 0x40, so invalidateAll refreshes everything.
 */
public class PayCenterBindingImpl extends PayCenterBinding {

    // Dirty flag tracking for field/binding change detection.
    public long mDirtyFlags = -1L;

    /**
     * Root layout from slot 0. All of these view fields are final and are assigned once in the
     * private constructor.
     */
    public final LinearLayout rootLayout;
    /**
     * Checked when payMethod is 2. Its check changes go to alipaySelected.
     */
    public final CheckBox alipayCheckBox;
    /**
     * Clicks run payCommand.
     */
    public final TextView payTextView;
    /**
     * Clicks run feeStandardCommand.
     */
    public final TextView feeStandardTextView;
    /**
     * Shows balanceText and is rewritten only under mask 0x64.
     */
    public final TextView balanceTextView;
    /**
     * Shows priceText and is rewritten only under mask 0x62.
     */
    public final TextView priceTextView;
    /**
     * Shows accountBalanceText and is rewritten only under mask 0x61.
     */
    public final TextView accountBalanceTextView;
    /**
     * Checked when payMethod is 0 and visible only while canPay is true. Its check changes go to
     * balanceSelected.
     */
    public final CheckBox balanceCheckBox;
    /**
     * Visible only while canPay is false. Clicks run noCoinCommand.
     */
    public final ImageView noCoinImage;
    /**
     * Clicks run buyGoldCommand.
     */
    public final ImageView buyGoldImage;
    /**
     * Checked when payMethod is 1. Its check changes go to weixinSelected.
     */
    public final CheckBox weixinCheckBox;

    public PayCenterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots, found by binding tags since no id table is passed: slot 0 is the root, 1
        // the back image, 2 to 11 the fields below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, null));
    }

    private PayCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields match observable ids 0 to 4 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 5, (ImageView) bindings[1]);
        // Tags were needed only to locate views in mapBindings, so each is cleared once its view
        // is held.
        this.backImage.setTag(null);
        // The slot numbers used here must match the layout's binding tags. A view of another type
        // at a slot throws ClassCastException during construction.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.alipayCheckBox = (CheckBox) bindings[10];
        this.alipayCheckBox.setTag(null);
        this.payTextView = (TextView) bindings[11];
        this.payTextView.setTag(null);
        this.feeStandardTextView = (TextView) bindings[2];
        this.feeStandardTextView.setTag(null);
        this.balanceTextView = (TextView) bindings[3];
        this.balanceTextView.setTag(null);
        this.priceTextView = (TextView) bindings[4];
        this.priceTextView.setTag(null);
        this.accountBalanceTextView = (TextView) bindings[5];
        this.accountBalanceTextView.setTag(null);
        this.balanceCheckBox = (CheckBox) bindings[6];
        this.balanceCheckBox.setTag(null);
        this.noCoinImage = (ImageView) bindings[7];
        this.noCoinImage.setTag(null);
        this.buyGoldImage = (ImageView) bindings[8];
        this.buyGoldImage.setTag(null);
        this.weixinCheckBox = (CheckBox) bindings[9];
        this.weixinCheckBox.setTag(null);
        // finish setting up views
        setRootTag(root);
        // Sets 0x40 so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 already covers every pending bit.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * True while any bit remains, including the 0x40 set at construction until the first pass
     * clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration; returning true schedules a
        // rebind, false ignores the event.
        switch (localFieldId) {
            // Each case casts to the observable type registered in that slot by executeBindings.
            // The slot numbers in the two places have to stay in step, or a ClassCastException or
            // a wrong bit follows.
            case 0:
                return onChangeAccountBalanceText((ObservableField) object, fieldId);
            case 1:
                return onChangePriceText((ObservableField) object, fieldId);
            case 2:
                return onChangeBalanceText((ObservableField) object, fieldId);
            case 3:
                return onChangeCanPay((ObservableBoolean) object, fieldId);
            case 4:
                return onChangePayMethod((ObservableInt) object, fieldId);
        }
        return false;
    }

    // fieldId 0 stands for a change of the whole observable
    private boolean onChangeAccountBalanceText(ObservableField accountBalanceText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Each handler sets only its own bit, so executeBindings re-reads just that value:
                // 0x1 here, 0x2 price, 0x4 balance, 0x8 canPay, 0x10 payMethod.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            // A change reported for a single property id is not tracked and causes no rebind.
            return false;
        }
    }
    /**
     * Sets 0x2. Only the price is re-read, and only priceTextView is rewritten on the next pass.
     */
    private boolean onChangePriceText(ObservableField priceText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Sets 0x4. Only the balance is re-read, and only balanceTextView is rewritten on the next
     * pass.
     */
    private boolean onChangeBalanceText(ObservableField balanceText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Sets 0x8. The next pass re-reads canPay and rewrites both the balance box's and the no-coin
     * image's visibility.
     */
    private boolean onChangeCanPay(ObservableBoolean canPay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Sets 0x10. The next pass re-reads payMethod and resets all three checkboxes together.
     */
    private boolean onChangePayMethod(ObservableInt payMethod, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the view model; other ids return false so the caller knows the variable was not
        // taken.
        if (1 == variableId) {
            // The cast fails for a non-PayCenterViewModel; null is accepted. Traced with null and
            // flags 0x20: every command and text is null, canPay reads false so balanceCheckBox
            // gets 8 and noCoinImage 0, and payMethod reads 0, so the hidden balance box is
            // checked and the other two are not.
            this.mViewModel = (PayCenterViewModel) variable;
            synchronized(this) {
                // 0x20 is part of every mask, so a new view model rebinds all views.
                mDirtyFlags |= 0x20L;
            }
            // Tells listeners of this binding that variable 1 changed before the pass is
            // scheduled.
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Worked example: after only a priceText change, the flags are 0x2. The 0x60, 0x61, 0x64, 0x68
     * and 0x70 tests all fail, so only the price is read, registration 1 is renewed and
     * priceTextView is rewritten. Every other view keeps its state and listeners.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Read and clear under the lock: a change that arrives mid-pass sets a fresh bit and is
        // handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so the whole pass works on one instance even if setVariable runs meanwhile.
        PayCenterViewModel viewModel = mViewModel;
        Notifier noCoinCommand;
        Notifier backCommand;
        Notifier<Boolean> alipaySelected;
        Notifier buyGoldCommand;
        Notifier feeStandardCommand;
        Notifier<Boolean> balanceSelected;
        String accountBalance;
        boolean weixinChecked;
        boolean balanceChecked;
        int noCoinVisibility;
        int balanceVisibility;
        Notifier<Boolean> weixinSelected;
        Notifier payCommand;
        boolean alipayChecked;
        String price;
        String balance;

        // 0x7f spans bits 0x1 to 0x40; with none set every value keeps its default and no view is
        // touched.
        if ((0x7fL & dirtyFlags) != 0L) {
            // Commands are plain fields, not observables, so they are re-read only on 0x20 or
            // 0x40; a null view model passes null for every command.
            if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
                payCommand = viewModel.payCommand;
                weixinSelected = viewModel.weixinSelected;
                noCoinCommand = viewModel.noCoinCommand;
                backCommand = viewModel.backCommand;
                alipaySelected = viewModel.alipaySelected;
                buyGoldCommand = viewModel.buyGoldCommand;
                feeStandardCommand = viewModel.feeStandardCommand;
                balanceSelected = viewModel.balanceSelected;
            } else {
                payCommand = null;
                weixinSelected = null;
                balanceSelected = null;
                noCoinCommand = null;
                buyGoldCommand = null;
                feeStandardCommand = null;
                backCommand = null;
                alipaySelected = null;
            }
            // 0x61 is the accountBalanceText bit plus the view model and full-invalidate bits. The
            // blocks below follow the same pattern with 0x62, 0x64, 0x68 and 0x70.
            if ((dirtyFlags & 0x61L) != 0L) {
                ObservableField<String> accountBalanceField;
                if (viewModel != null) {
                    accountBalanceField = viewModel.accountBalanceText;
                } else {
                    accountBalanceField = null;
                }
                // Moves the listener to the current observable, or drops it when null, so an old
                // view model's field stops triggering rebinds.
                updateRegistration(0, accountBalanceField);
                if (accountBalanceField != null) {
                    accountBalance = accountBalanceField.get();
                } else {
                    accountBalance = null;
                }
            } else {
                accountBalance = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                ObservableField<String> priceField;
                if (viewModel != null) {
                    priceField = viewModel.priceText;
                } else {
                    priceField = null;
                }
                // Slot 1 must match case 1 in onFieldChange, which casts to ObservableField and
                // sets bit 0x2.
                updateRegistration(1, priceField);
                if (priceField != null) {
                    price = priceField.get();
                } else {
                    price = null;
                }
            } else {
                price = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                ObservableField<String> balanceField;
                if (viewModel != null) {
                    balanceField = viewModel.balanceText;
                } else {
                    balanceField = null;
                }
                updateRegistration(2, balanceField);
                if (balanceField != null) {
                    balance = balanceField.get();
                } else {
                    balance = null;
                }
            } else {
                balance = null;
            }
            // Kept in a local because the same mask decides both whether canPay is read and,
            // further down, whether the visibilities are applied.
            long canPayFlags = dirtyFlags & 0x68L;
            if (canPayFlags != 0L) {
                ObservableBoolean canPayField;
                if (viewModel != null) {
                    canPayField = viewModel.canPay;
                } else {
                    canPayField = null;
                }
                // Slot 3 matches case 3 in onFieldChange, which casts to ObservableBoolean.
                updateRegistration(3, canPayField);
                boolean canPay;
                if (canPayField != null) {
                    canPay = canPayField.get();
                } else {
                    canPay = false;
                }
                if (canPayFlags != 0L) {
                    long branchFlags;
                    long visibilityFlag;
                    if (canPay) {
                        branchFlags = dirtyFlags | 0x100L;
                        visibilityFlag = 1024L;
                    } else {
                        branchFlags = dirtyFlags | 0x80L;
                        visibilityFlag = 512L;
                    }
                    dirtyFlags = branchFlags | visibilityFlag;
                }
                // canPay shows the balance option and hides the no-coin image, and vice versa
                balanceVisibility = 8;
                // 8 is View.GONE and 0 is View.VISIBLE.
                if (canPay) {
                    noCoinVisibility = 8;
                } else {
                    noCoinVisibility = 0;
                }
                // Worked example: canPay true leaves balanceVisibility 0 and noCoinVisibility 8,
                // while false gives 8 for the balance box and 0 for the image, so exactly one of
                // the two is visible.
                if (canPay) {
                    balanceVisibility = 0;
                }
            } else {
                // These defaults are never applied: setVisibility runs only when a 0x68 bit is
                // set, which takes the branch above.
                balanceVisibility = 0;
                noCoinVisibility = 0;
            }
            // 0x70 is the payMethod bit plus the view model and invalidate bits. All three checked
            // states come from one read, so they cannot disagree within a pass.
            if ((dirtyFlags & 0x70L) != 0L) {
                ObservableInt payMethodField;
                if (viewModel != null) {
                    payMethodField = viewModel.payMethod;
                } else {
                    payMethodField = null;
                }
                // Slot 4 matches case 4 in onFieldChange, which casts to ObservableInt.
                updateRegistration(4, payMethodField);
                int payMethod;
                if (payMethodField != null) {
                    payMethod = payMethodField.get();
                } else {
                    // A missing payMethod reads as 0, which checks the balance box.
                    payMethod = 0;
                }
                // Values 0, 1 and 2 check exactly one box; payMethod 1 checks only weixin, and 5
                // unchecks all three.
                weixinChecked = payMethod == 1;
                balanceChecked = payMethod == 0;
                alipayChecked = payMethod == 2;
            } else {
                balanceChecked = false;
                weixinChecked = false;
                alipayChecked = false;
            }
        } else {
            // No bit in 0x7f is set, so every value gets a default. None of the apply blocks below
            // runs either, because each of their masks lies inside 0x7f.
            price = null;
            balance = null;
            payCommand = null;
            balanceSelected = null;
            noCoinCommand = null;
            buyGoldCommand = null;
            feeStandardCommand = null;
            backCommand = null;
            alipaySelected = null;
            weixinSelected = null;
            accountBalance = null;
            balanceChecked = false;
            weixinChecked = false;
            alipayChecked = false;
            noCoinVisibility = 0;
            balanceVisibility = 0;
        }
        // Listeners are reset only when the view model changes or all is invalidated, not on
        // observable changes.
        if ((dirtyFlags & 0x60L) != 0L) {
            // Check boxes get onCheckedChangedCommand with a Notifier<Boolean>, and the other
            // views get onClickCommand. With a null view model all eight receive null.
            BindingAdapters.onClickCommand(this.backImage, backCommand, false);
            BindingAdapters.onCheckedChangedCommand(this.alipayCheckBox, alipaySelected);
            BindingAdapters.onClickCommand(this.payTextView, payCommand, false);
            BindingAdapters.onClickCommand(this.feeStandardTextView, feeStandardCommand, false);
            BindingAdapters.onCheckedChangedCommand(this.balanceCheckBox, balanceSelected);
            BindingAdapters.onClickCommand(this.noCoinImage, noCoinCommand, false);
            BindingAdapters.onClickCommand(this.buyGoldImage, buyGoldCommand, false);
            BindingAdapters.onCheckedChangedCommand(this.weixinCheckBox, weixinSelected);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            // All three boxes are written every time 0x70 matches. A payMethod change from 0 to 2
            // therefore unchecks the balance box as well as checking alipayCheckBox.
            CompoundButtonBindingAdapter.setChecked(this.alipayCheckBox, alipayChecked);
            CompoundButtonBindingAdapter.setChecked(this.balanceCheckBox, balanceChecked);
            CompoundButtonBindingAdapter.setChecked(this.weixinCheckBox, weixinChecked);
        }
        // Each text updates only for its own bit or 0x60; a priceText change (0x2) rewrites only
        // priceTextView.
        if ((0x64L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.balanceTextView, balance);
        }
        if ((0x62L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.priceTextView, price);
        }
        if ((0x61L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.accountBalanceTextView, accountBalance);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            // Uses the values from the canPay branch, so the two views always get opposite
            // visibilities.
            this.balanceCheckBox.setVisibility(balanceVisibility);
            this.noCoinImage.setVisibility(noCoinVisibility);
        }
    }
}
