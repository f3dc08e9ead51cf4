/*
 * Binds a row whose text view shows the title of the bean held in the view model's observable
 * manual field, and whose root layout runs the view model's click command. The constructor finds
 * the views with mapBindings and marks everything dirty. setVariable and field changes set bits in
 * dirtyFlags and request a rebind; executeBindings later reads and clears those bits to decide
 * which views to refresh. Every read or write of dirtyFlags locks on the binding, so a bit set
 * during a rebind is kept for the next pass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.callback.Notifier;
import app.viewmodel.my.observer.NoviceTutorialItemViewModel;
import common.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ManualItemBinding extends AnchorListBinding {

    /**
     * Bit 0x1 marks a change inside the manual field, 0x2 a new view model and 0x4 a full
     * invalidation. The -1 start value is replaced by invalidateAll at the end of the constructor.
     */
    public long dirtyFlags = -1;
    public final RelativeLayout rootLayout;
    public final TextView titleText;

    public ManualItemBinding(DataBindingComponent _bindingComponent, View root) {
        // Two slots are filled from binding tags, since no id map is passed: slot 0 is the root
        // layout and slot 1 is the title text.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 2, null, null));
    }

    private ManualItemBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the view model's manual ObservableField, which
        // executeBindings registers as field 0.
        super(_bindingComponent, root, 1);
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        rootLayout.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidation bit, which both masks in executeBindings include, so
            // every binding runs on the next pass.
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
        // Id 1 is the only accepted variable; any other id returns false and leaves the flags
        // untouched.
        if (1 == variableId) {
            this.viewModel = (NoviceTutorialItemViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 2;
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelManual((ObservableField<com.renriria.dubbing.bean.response.ManualBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelManual(ObservableField<com.renriria.dubbing.bean.response.ManualBean> ViewModelManual, int fieldId) {
        // fieldId 0 is the whole-object notification an ObservableField sends on set. Other ids
        // return false, so no rebind is requested for them.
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
            // The flags are read and reset under the lock, so a bit set by another thread after
            // this point waits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.renriria.dubbing.bean.response.ManualBean viewModelManualGet = null;
        NoviceTutorialItemViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<com.renriria.dubbing.bean.response.ManualBean> viewModelManual = null;
        Notifier viewModelClickCommand = null;
        java.lang.String stringFormatS = null;

        // Any bit reruns the title. For example, flags 0x1 after manual.set(...) refresh only the
        // text and skip the 0x6 click step.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.manual
                    viewModelManual = viewModel.manual;
                }
                // Re-registers local field 0 on the current manual field, so later set calls on it
                // reach onFieldChange. A null view model registers null.
                updateRegistration(0, viewModelManual);


                if (viewModelManual != null) {
                    // read viewModel.manual.get()
                    viewModelManualGet = viewModelManual.get();
                }


                if (viewModelManualGet != null) {
                    // read viewModel.manual.get().title
                    stringFormatS = viewModelManualGet.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.clickCommand
                    viewModelClickCommand = viewModel.clickCommand;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.onClickCommand(this.rootLayout, viewModelClickCommand,false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model, field or bean leaves stringFormatS null, and that null is passed
            // as the text.
            TextViewBindingAdapter.setText(this.titleText, stringFormatS);
        }
    }
}
