/*
 * Connects a LoginViewModel to a phone-and-code login form, with two-way text binding plus click
 * and check handlers. setVariable stores the view model, and the observed phone and code fields
 * report changes through onFieldChange; both paths set dirty bits. executeBindings then rereads
 * only the parts whose bits are set and pushes them into the views. The two
 * InverseBindingListeners carry edits the other way, writing typed text back into the view model's
 * fields. Every dirty-bit update is made under the binding's own lock.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import com.renriria.dubbing.ui.viewModel.LoginViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import common.binding.BindingAdapters;

public class LoginBindingImpl extends LoginBinding{

    /**
     * Two-way listener that copies the phone box back into loginViewModel.phone. With no view
     * model or a null phone field it does nothing, so the edit is not stored anywhere.
     */
    public InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // phoneEdit is read when the text changes, not at construction, so the field is
            // already assigned even though this listener is created before the constructor body
            // runs.
            final String text = TextViewBindingAdapter.getTextString(phoneEdit);
            final LoginViewModel loginViewModel = LoginBindingImpl.this.loginViewModel;
            boolean hasViewModel = (loginViewModel != null);
            boolean hasField = (hasViewModel ? (loginViewModel.phone != null) : (false | false));
            if (hasField) {
                loginViewModel.phone.set(text);
            }
        }
    };
    /**
     * Same as the phone listener, but writes the code box into loginViewModel.code.
     */
    public InverseBindingListener codeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
             final String text = TextViewBindingAdapter.getTextString(codeEdit);
            final LoginViewModel loginViewModel = LoginBindingImpl.this.loginViewModel;
            boolean hasViewModel = (loginViewModel != null);
            boolean hasField = (hasViewModel ? (loginViewModel.code != null) : (false | false));
            if (hasField) {
                loginViewModel.code.set(text);
            }
        }
    };

    public final ImageView backIcon;
    public final CheckBox agreeCheckBox;
    public final EditText codeEdit;
    public final ImageView clearCodeIcon;
    public final LinearLayout rootLayout;

    public final TextView helpText;
    public final EditText phoneEdit;

    public final TextView loginButton;

    public final ImageView clearPhoneIcon;

    public final TextView agreementText;
    public final TextView privacyText;

    /**
     * Dirty bits are 0x1 for a phone field change, 0x2 for a code field change, 0x4 for a replaced
     * view model and 0x8 for a full rebind; the -1 start value is replaced by 0x8 when the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are twelve slots and no id table, so every view here is found through its binding
        // tag; the slot indexes are fixed by the layout and must match the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, null));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: phone uses local id 0 and code uses id 1,
        // matching updateRegistration and onFieldChange. The slot-4 view goes to the superclass
        // and is used below as messageText.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[4]);
        this.messageText.setTag(null);
        this.rootLayout =(LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.backIcon = (ImageView) bindings[1];
        this.backIcon.setTag(null);

        this.privacyText  =(TextView) bindings[10];
        this.privacyText.setTag(null);
        this.agreeCheckBox = (CheckBox) bindings[11];
        this.agreeCheckBox.setTag(null);
        this.phoneEdit = (EditText) bindings[2];
        this.phoneEdit.setTag(null);
        this.codeEdit = (EditText) bindings[3];
        this.codeEdit.setTag(null);
        this.loginButton = (TextView) bindings[5];
        this.loginButton.setTag(null);
        this.helpText = (TextView) bindings[6];
        this.helpText.setTag(null);
        this.clearCodeIcon = (ImageView) bindings[7];
        this.clearCodeIcon.setTag(null);
        this.clearPhoneIcon = (ImageView) bindings[8];
        this.clearPhoneIcon.setTag(null);
        this.agreementText = (TextView) bindings[9];
        this.agreementText.setTag(null);
        // invalidateAll comes after every view field is assigned, so the first pass, which carries
        // 0x8 and touches every view, finds them all in place.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns the bits rather than ORing them, which is harmless: every mask in
                // executeBindings includes 0x8, so a full rebind covers any pending 0x1, 0x2 or
                // 0x4.
                dirtyFlags = 0x8L;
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
        // Only id 1 is accepted, and its value must be a LoginViewModel or the cast throws
        // ClassCastException. Bit 0x4 makes executeBindings reread every view-model value and
        // reattach every handler. Any other id returns false and changes nothing.
        if (1 == variableId) {
            this.loginViewModel = (LoginViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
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
        // localFieldId matches the id passed to updateRegistration, 0 for the phone field and 1
        // for the code field; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCode((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        // Only fieldId 0, the whole-value notification an ObservableField sends on set(), marks
        // the phone bit; any other field id returns false. The code handler below follows the same
        // rule with 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(ObservableField<String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String ViewModelPhoneGet = null;
        // The view model is read once into a local, so the whole pass works from one instance.
        com.renriria.dubbing.ui.viewModel.LoginViewModel ViewModel = loginViewModel;
        app.callback.Notifier ViewModelOnCodeClearClick = null;
        app.callback.Notifier ViewModelOnSendCodeClick = null;
        app.callback.Notifier ViewModelOnSmsProblemClick = null;
        app.callback.Notifier ViewModelOnBackClick = null;
        app.callback.Notifier ViewModelOnPrivacyPolicyClick = null;
        app.callback.Notifier ViewModelOnPhoneClearClick = null;
        app.callback.Notifier ViewModelOnUserAgreementClick = null;
        app.callback.Notifier ViewModelOnLoginClick = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelPhone = null;
        java.lang.String ViewModelCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelCode = null;
        app.callback.Notifier<java.lang.Boolean> ViewModelOnAgreedChanged = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.onCodeClearClick
                    ViewModelOnCodeClearClick = ViewModel.onCodeClearClick;
                    // read ViewModel.onSendCodeClick
                    ViewModelOnSendCodeClick = ViewModel.onSendCodeClick;
                    // read ViewModel.onSmsProblemClick
                    ViewModelOnSmsProblemClick = ViewModel.onSmsProblemClick;
                    // read ViewModel.onBackClick
                    ViewModelOnBackClick = ViewModel.onBackClick;
                    // read ViewModel.onPrivacyPolicyClick
                    ViewModelOnPrivacyPolicyClick = ViewModel.onPrivacyPolicyClick;
                    // read ViewModel.onPhoneClearClick
                    ViewModelOnPhoneClearClick = ViewModel.onPhoneClearClick;
                    // read ViewModel.onUserAgreementClick
                    ViewModelOnUserAgreementClick = ViewModel.onUserAgreementClick;
                    // read ViewModel.onLoginClick
                    ViewModelOnLoginClick = ViewModel.onLoginClick;
                    // read ViewModel.onAgreedChanged
                    ViewModelOnAgreedChanged = ViewModel.onAgreedChanged;
                }
            }
        }
        // 0xd means a phone change, a new view model or a full rebind. For example, after only
        // phone.set(...) the bits are 0x1: this block and the phone setText run, while the code
        // block (0xe) and the handler block (0xc) are skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                    // read ViewModel.phone

                     ViewModelPhone = ViewModel != null ? ViewModel.phone : null;
                    // Re-registering local field 0 moves the observer onto the current phone
                    // field, or drops it when that field is null, so later set() calls on it reach
                    // onFieldChange.
                    updateRegistration(0, ViewModelPhone);


                if (ViewModelPhone != null) {
                    // read ViewModel.phone.get()
                    ViewModelPhoneGet = ViewModelPhone.get();
                }
        }
        // 0xe is the code counterpart: a code change, a new view model or a full rebind.
        if ((dirtyFlags & 0xeL) != 0) {

                    // read ViewModel.code

                     ViewModelCode = ViewModel != null ? ViewModel.code : null;
                    updateRegistration(1, ViewModelCode);


                if (ViewModelCode != null) {
                    // read ViewModel.code.get()
                    ViewModelCodeGet = ViewModelCode.get();
                }
        }
        // Handlers are rebound only when the view model changes or on a full rebind; with no view
        // model, every handler argument is null.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.onClickCommand(this.messageText, ViewModelOnSendCodeClick, false);
            BindingAdapters.onClickCommand(this.backIcon, ViewModelOnBackClick, false);
            BindingAdapters.onClickCommand(this.privacyText, ViewModelOnPrivacyPolicyClick, false);
            BindingAdapters.onCheckedChangedCommand(this.agreeCheckBox, ViewModelOnAgreedChanged);
            BindingAdapters.onClickCommand(this.loginButton, ViewModelOnLoginClick, false);
            BindingAdapters.onClickCommand(this.helpText, ViewModelOnSmsProblemClick, false);
            BindingAdapters.onClickCommand(this.clearCodeIcon, ViewModelOnCodeClearClick, false);
            BindingAdapters.onClickCommand(this.clearPhoneIcon, ViewModelOnPhoneClearClick, false);
            BindingAdapters.onClickCommand(this.agreementText, ViewModelOnUserAgreementClick, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText leaves the box untouched when its text already
            // matches, so text that came from phoneListener is not written back again.
            TextViewBindingAdapter.setText(this.phoneEdit, ViewModelPhoneGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // two-way binding listeners are attached once, on the initial full rebind
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneListener);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, codeListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // On a full rebind this runs after the code listener was attached above; the
            // phone text is set before its listener.
            TextViewBindingAdapter.setText(this.codeEdit, ViewModelCodeGet);
        }
    }

}
