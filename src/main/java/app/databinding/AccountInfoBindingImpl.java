/*
 * Pushes a PermissionItemViewModel's title and content into two TextViews and its type into the
 * badge ImageView. setVariable and the observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes those bits under the lock and refreshes just the
 * views whose bits are set. Bit 0x1 is content, 0x2 title, 0x4 type, 0x8 the view model itself and
 * 0x10 a full invalidate, so each view's mask is its own bit plus 0x8 and 0x10.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import common.binding.BindingAdapters;
import app.ui.viewmodel.listener.PermissionItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AccountInfoBindingImpl extends AccountInfoBinding {

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;

    /**
     * Pending-change bit set; it starts at all ones and is replaced by 0x10 as soon as the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public AccountInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at 0 and the three bound children at 1 to 3, all found
        // through their binding tags because no id map is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private AccountInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots: 0 content, 1 title, 2 type, matching the
        // updateRegistration ids and the onFieldChange switch.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag by which mapBindings located each view.
        this.mboundView0.setTag(null);
        this.badgeIcon = (ImageView) bindings[1];
        this.badgeIcon.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x10 alone satisfies every mask in executeBindings, so all
                // three views refresh.
                mDirtyFlags = 0x10L;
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
        // Only variable id 1 is known here; any other id leaves state untouched and returns false.
        if (1 == variableId) {
            this.maccountViewModel = (PermissionItemViewModel) variable;
            synchronized(this) {
                // Bit 0x8 falls inside all three masks, so a new view model re-reads and
                // re-registers content, title and type.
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
        switch (localFieldId) {
            case 0 :
                return onChangeAccountViewModelContent((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeAccountViewModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeAccountViewModelType((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountViewModelContent(ObservableField<String> AccountViewModelContent, int fieldId) {
        // Field id 0 is the whole-value change an ObservableField or ObservableInt reports on set;
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountViewModelTitle(ObservableField<String> AccountViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountViewModelType(ObservableInt AccountViewModelType, int fieldId) {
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
            // Snapshot and clear under the lock, so changes arriving during the rebind set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String accountViewModelContentGet = null;
        String accountViewModelTitleGet = null;
        PermissionItemViewModel accountViewModel = maccountViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxAccountViewModelType = 0;
        ObservableInt accountViewModelType = null;
        ObservableField<String> accountViewModelContent = null;
        ObservableField<String> accountViewModelTitle = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                // accountViewModel != null
                if (accountViewModel != null) {
                    // read accountViewModel.content
                    accountViewModelContent = accountViewModel.content;
                }
                // Re-registers slot 0 against the current content field, dropping the listener on
                // any field from an earlier view model; with a null view model it just
                // unregisters.
                updateRegistration(0, accountViewModelContent);


                if (accountViewModelContent != null) {
                    // read accountViewModel.content.get()
                    accountViewModelContentGet = accountViewModelContent.get();
                }
            }
            // Example: a title set() raises only 0x2. 0x2 & 0x1a is nonzero while 0x2 & 0x19 and
            // 0x2 & 0x1c are zero, so only the title TextView is touched.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (accountViewModel != null) {
                        // read accountViewModel.title
                        accountViewModelTitle = accountViewModel.title;
                    }
                updateRegistration(1, accountViewModelTitle);


                if (accountViewModelTitle != null) {
                    // read accountViewModel.title.get()
                    accountViewModelTitleGet = accountViewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (accountViewModel != null) {
                        // read accountViewModel.type
                        accountViewModelType = accountViewModel.type;
                    }
                updateRegistration(2, accountViewModelType);


                if (accountViewModelType != null) {
                    // read accountViewModel.type.get()
                    androidxDatabindingViewDataBindingSafeUnboxAccountViewModelType = accountViewModelType.get();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapters.setImageResource(this.badgeIcon, androidxDatabindingViewDataBindingSafeUnboxAccountViewModelType);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null view model leaves both strings null, so the TextViews are set to null text
            // rather than keeping stale values.
            TextViewBindingAdapter.setText(this.mboundView2, accountViewModelTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, accountViewModelContentGet);
        }
    }
}
