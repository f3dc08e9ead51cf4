/*
 * Wires the close button's click to the TextExampleViewModel's back command; the tab layout and
 * pager are only looked up, not bound. Bit 0x1 marks a new view model and 0x2 a full invalidate,
 * and executeBindings acts whenever either is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import common.binding.BindingAdapters;
import app.callback.Notifier;
import com.renriria.dubbing.ui.viewModel.voice.TextExampleViewModel;
import com.google.android.material.tabs.TabLayout;
import com.renriria.dubbing.R;

public class ExampleTabsBindingImpl extends ExampleTabsBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the tab layout and pager are found by id; the close button and root are found
        // through their binding tags.
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public long mDirtyFlags = -1L;
    public ExampleTabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, close button 1, tab layout 2, pager 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ExampleTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields: backCommand is read as a plain field, so replacing it
        // later has no effect until setVariable or invalidateAll forces another pass.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TabLayout) bindings[2]
            , (ViewPager2) bindings[3]
            );
        this.closeButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            // Id 1 is the only variable; other ids return false without touching state.
            this.mviewModel = (TextExampleViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Notifier viewModelBackCommand = null;
        TextExampleViewModel viewModel = mviewModel;

        // Mask 0x3 covers both bits; with a null view model the command stays null, and that null
        // is handed to the click adapter.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.backCommand
                    viewModelBackCommand = viewModel.backCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.onClickCommand(this.closeButton, viewModelBackCommand, false);
        }
    }
}
