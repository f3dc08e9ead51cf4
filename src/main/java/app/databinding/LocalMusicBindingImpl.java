/*
 * Binds a local music screen to a LocalMusicViewModel. Refresh, clear and search commands go to
 * click handlers and a text watcher, the search keyword is bound both ways with the EditText, and
 * isListVisible toggles one TextView. Observable changes and setVariable just set bits in
 * mDirtyFlags; executeBindings snapshots them and updates only the views whose mask matches. Bits
 * are 0x1 searchKeyword, 0x2 isListVisible, 0x4 view model and 0x8 full invalidate. The
 * text-attribute watcher that feeds edits back is installed only when bit 0x8 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import common.binding.BindingAdapters;
import app.callback.Notifier;
import app.ui.text.TextChangeListener;
import com.renriria.dubbing.ui.viewModel.voice.LocalMusicViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.renriria.dubbing.R;

public class LocalMusicBindingImpl extends LocalMusicBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 6, 7 and 8 are found by id; slots 1 to 5 carry binding expressions and are found
        // by their tags.
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.scan_progress, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView5;
    // Writes the edited search text back into viewModel.searchKeyword
    public InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
        // Runs on user edits once setTextWatcher has installed it, and reads the EditText's
        // current text as a String.
        String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
        // localize variables for thread safety
        // viewModel.searchKeyword != null
        boolean viewModelSearchKeywordJavaLangObjectNull = false;
        // viewModel
        LocalMusicViewModel viewModel = mviewModel;
        // viewModel.searchKeyword
        ObservableField<String> viewModelSearchKeyword = null;



        viewModelSearchKeywordJavaLangObjectNull = (viewModel) != (null);
        // With no view model or no keyword field, the edit is simply dropped.
        if (viewModelSearchKeywordJavaLangObjectNull) {




            viewModelSearchKeyword = viewModel.searchKeyword;


            viewModelSearchKeywordJavaLangObjectNull = (viewModelSearchKeyword) != (null);
            if (viewModelSearchKeywordJavaLangObjectNull) {




                // This set() fires the keyword's change callback, setting bit 0x1 and scheduling
                // setText on the same EditText. TextViewBindingAdapter.setText skips unchanged
                // text, so the round trip stops there.
                viewModelSearchKeyword.set(callbackArg_0);
            }
        }
        }
    };

    public long mDirtyFlags = -1L;
    // The search watcher added by the last bind, removed before a new view model adds its own.
    private TextChangeListener searchTextListener;
    public LocalMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root 0, views 1 to 5 by tag, views 6 to 8 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private LocalMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 searchKeyword, 1 isListVisible.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[7]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[4]
            , (EditText) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.clearText.setTag(null);
        this.searchInput.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches every mask below, including the one that installs the inverse
                // text watcher.
                mDirtyFlags = 0x8L;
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
        if (1 == variableId) {
            this.mviewModel = (LocalMusicViewModel) variable;
            synchronized(this) {
                // Bit 0x4 falls in masks 0xd, 0xc and 0xe but not in 0x8, so a new view model
                // rebinds values and commands without reinstalling the inverse watcher.
                mDirtyFlags |= 0x4L;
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
                return onChangeViewModelSearchKeyword((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsListVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchKeyword(ObservableField<String> ViewModelSearchKeyword, int fieldId) {
        // Field id 0 is the whole-value change reported by set(); other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsListVisible(ObservableBoolean ViewModelIsListVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock lets changes raised during this pass, such as
            // from the inverse watcher, queue a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSearchKeywordGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsListVisible = false;
        Notifier viewModelRefreshCommand = null;
        LocalMusicViewModel viewModel = mviewModel;
        Notifier viewModelClearCommand = null;
        int viewModelIsListVisibleBooleanFalseViewVISIBLEViewGONE = 0;
        Notifier<String> viewModelSearchCommand = null;
        ObservableBoolean viewModelIsListVisible = null;
        boolean viewModelIsListVisibleBooleanFalse = false;
        ObservableField<String> viewModelSearchKeyword = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                // viewModel != null
                if (viewModel != null) {
                    // read viewModel.searchKeyword
                    viewModelSearchKeyword = viewModel.searchKeyword;
                }
                updateRegistration(0, viewModelSearchKeyword);


                if (viewModelSearchKeyword != null) {
                    // read viewModel.searchKeyword.get()
                    viewModelSearchKeywordGet = viewModelSearchKeyword.get();
                }
            }
            // The three commands are plain fields, so they are re-read only on a new view model or
            // a full invalidate, never on keyword or visibility changes.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshCommand
                        viewModelRefreshCommand = viewModel.refreshCommand;
                        // read viewModel.searchCommand
                        viewModelSearchCommand = viewModel.searchCommand;
                        // read viewModel.clearCommand
                        viewModelClearCommand = viewModel.clearCommand;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isListVisible
                        viewModelIsListVisible = viewModel.isListVisible;
                    }
                updateRegistration(1, viewModelIsListVisible);


                if (viewModelIsListVisible != null) {
                    // read viewModel.isListVisible.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsListVisible = viewModelIsListVisible.get();
                }


                // read !viewModel.isListVisible.get()
                viewModelIsListVisibleBooleanFalse = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsListVisible;
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsListVisibleBooleanFalse) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read !viewModel.isListVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsListVisibleBooleanFalseViewVISIBLEViewGONE = ((viewModelIsListVisibleBooleanFalse) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.onClickCommand(this.imageView, viewModelRefreshCommand, false);
            BindingAdapters.onClickCommand(this.clearText, viewModelClearCommand, false);
            // Removing the previous watcher before adding the new one keeps exactly one search
            // watcher. Without it, every view model change would stack another watcher, and each
            // would fire its own search command.
            this.searchInput.removeTextChangedListener(searchTextListener);
            this.searchInput.addTextChangedListener(searchTextListener = new TextChangeListener(viewModelSearchCommand));
            BindingAdapters.onClickCommand(this.secondText, viewModelRefreshCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView5.setVisibility(viewModelIsListVisibleBooleanFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null view model or keyword sets the search box to null text.
            TextViewBindingAdapter.setText(this.searchInput, viewModelSearchKeywordGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed only under bit 0x8, which the constructor's invalidateAll sets, so the
            // inverse listener is attached once rather than on every rebind.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchInputandroidTextAttrChanged);
        }
    }
}
