/*
 * Binding for a tabbed online-music layout that locates its views but binds no data. The static id
 * map and a three-slot array supply the tab layout and view pager to the parent binding, and the
 * root layout is kept here. invalidateAll sets the dirty flags and executeBindings clears them, so
 * hasPendingBindings is true only between those calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.renriria.dubbing.ui.viewModel.voice.FragmentOnLineMusicViewModel;
import com.google.android.material.tabs.TabLayout;
import com.renriria.dubbing.R;

public class MusicTabsBinding extends OnlineMusicBinding {

    /**
     * Maps view ids to binding slots 1 and 2; slot 0 is left for the root view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Dirty flag tracking for field/binding change detection.
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    public MusicTabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MusicTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TabLayout) bindings[1], (ViewPager) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // finish setting up views
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // the view model is only type-checked, nothing binds to it
            FragmentOnLineMusicViewModel viewModel = (FragmentOnLineMusicViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
            return;
        }
    }
}
