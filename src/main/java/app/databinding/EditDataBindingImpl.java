/*
 * Mirrors EditDataViewModel's nickName into contentText and wires three click commands, redoing
 * only what a change needs. setVariable sets 0x2, the nickName listener in slot 0 sets 0x1 through
 * onFieldChange, and invalidateAll sets 0x4. executeBindings clears the flags under the lock, runs
 * the text block on mask 0x7 and runs the command block on mask 0x6.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.renriria.dubbing.ui.viewModel.my.EditDataViewModel;

import app.callback.Notifier;
import common.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds EditDataViewModel: nickName goes into contentText, and the back, open-logout and
 * sign-out commands go onto three views.
 */
public class EditDataBindingImpl extends EditDataBinding {

    /**
     * Dirty bits: 0x1 means nickName changed, 0x2 means the viewModel was replaced, and 0x4
     * means a full rebind.
     */
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;
    public final TextView contentText;
    public final RelativeLayout container;
    /**
     * Only a click target; no text is bound to it here.
     */
    public final TextView valueText;

    public EditDataBindingImpl(DataBindingComponent _bindingComponent, View root) {
        // 5 slots: root (0), avatar (1), content (2), container (3) and value (4).
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 5, null, null));
    }

    private EditDataBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // backIcon is set by the superclass, so its tag is cleared right after super returns.
        super(_bindingComponent, root, 1, (ImageView) bindings[1]);
        backIcon.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        contentText = (TextView) bindings[2];
        contentText.setTag(null);
        container = (RelativeLayout) bindings[3];
        container.setTag(null);
        valueText = (TextView) bindings[4];
        valueText.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until it runs, hasPendingBindings stays true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is covered by both masks, so text and commands are all bound on the first pass.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the viewModel. Any other id returns false.
        if (1 == variableId) {
            // Anything but an EditDataViewModel throws ClassCastException; null is accepted and
            // the next pass binds null text and null commands.
            this.viewModel = (EditDataViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 2;
            }
            // Tells observers of this binding that variable 1 changed, before the rebind is
            // requested.
            notifyPropertyChanged(1);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot returns false and leaves the
        // flags alone.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNickName((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNickName(ObservableField<java.lang.String> ViewModelNickName, int fieldId) {
        // Only fieldId 0 marks the text dirty. Other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and clear happen under one lock, so a flag set during the pass triggers
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // One read of the field, so both blocks in this pass use the same viewModel reference.
        com.renriria.dubbing.ui.viewModel.my.EditDataViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelNickName = null;
        Notifier viewModelOpenLogoutCommand = null;
        Notifier viewModelBackCommand = null;
        java.lang.String viewModelNickNameGet = null;
        Notifier viewModelSignOutCommand = null;

        // Example: a nickName change gives dirtyFlags 0x1; 0x1 & 0x7 is nonzero and 0x1 & 0x6 is
        // zero, so contentText is rewritten and the click handlers stay as they were.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nickName
                    viewModelNickName = viewModel.nickName;
                }
                // Registering again follows a replaced viewModel's field and drops the old
                // listener.
                updateRegistration(0, viewModelNickName);


                // When the field or the viewModel is null, contentText receives null.
                if (viewModelNickName != null) {
                    // read viewModel.nickName.get()
                    viewModelNickNameGet = viewModelNickName.get();
                }
        }
        // The commands are read again only on a viewModel change or a full rebind. A text change
        // leaves them alone.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null viewModel all three commands stay null, and each onClickCommand call
                // below receives null.
                if (viewModel != null) {
                    // read viewModel.openLogoutCommand
                    viewModelOpenLogoutCommand = viewModel.openLogoutCommand;
                    // read viewModel.backCommand
                    viewModelBackCommand = viewModel.backCommand;
                    // read viewModel.signOutCommand
                    viewModelSignOutCommand = viewModel.signOutCommand;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // backIcon receives the back command, container the open-logout command, and
            // valueText the sign-out command.
            BindingAdapters.onClickCommand(this.backIcon, viewModelBackCommand,false);
            BindingAdapters.onClickCommand(this.container, viewModelOpenLogoutCommand,false);
            BindingAdapters.onClickCommand(this.valueText, viewModelSignOutCommand,false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same 0x7 mask as the read block, so it never writes the default null from a
            // pass that skipped the read.
            TextViewBindingAdapter.setText(this.contentText, viewModelNickNameGet);
        }
    }
}
