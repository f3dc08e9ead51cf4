/*
 * Collects a title bar's views through an id-to-slot map and passes them to the superclass,
 * keeping only the root layout here. Nothing is bound, so the dirty flag only goes from 1 after
 * invalidateAll back to 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.R;

/**
 * Title bar with no variables or observables: views are looked up by id and executeBindings only
 * clears the dirty flag.
 */
public class TitleBarBindingImpl extends TitleBarBinding {

    /**
     * Maps view ids to slots; slot 0 is the root, so mapBindings gets five slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LinearLayout rootLayout;

    // Dirty flag tracking for field/binding change detection.
    public long mDirtyFlags = -1L;

    static {
        // Example: R.id.back fills slot 3, and bindings[3] is the first view the constructor hands
        // to the superclass.
        sViewsWithIds.put(R.id.title, 1);
        // titleSpace is the one slot cast to plain View rather than TextView.
        sViewsWithIds.put(R.id.titleSpace, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.mainPlus, 4);
    }

    public TitleBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in slot order.
        super(bindingComponent, root, 0, (TextView) bindings[3], (View) bindings[2], (TextView) bindings[4], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings read to find the root layout.
        this.rootLayout.setTag(null);
        // finish setting up views
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 1L;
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
        // Returns true for every id while storing nothing, as the title bar declares no variables.
        boolean variableSet = true;
        // no variables
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock pairs with hasPendingBindings, which reads the flag under
            // the same lock.
            mDirtyFlags = 0L;
            return;
        }
    }
}
