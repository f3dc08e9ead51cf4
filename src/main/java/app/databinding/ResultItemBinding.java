/*
 * Builds a layout of three text views, with ids save_draft, dont_save and cancel, found by id and
 * handed to ThreeTextBindingBase; no data is bound to them. setVariable returns true for every id
 * without storing anything, and onFieldChange never reports a change. invalidateAll sets one dirty
 * bit and requests a rebind, and executeBindings only clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renriria.dubbing.R;

public class ResultItemBinding extends ThreeTextBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    public long mDirtyFlags = -1L;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so save_draft, dont_save and cancel take slots 1, 2 and 3, within
        // the size 4 passed to mapBindings.
        sViewsWithIds.put(R.id.save_draft, 1);
        sViewsWithIds.put(R.id.dont_save, 2);
        sViewsWithIds.put(R.id.cancel, 3);
    }
    
    
    public ResultItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ResultItemBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The base's contentText receives cancel (slot 3), footerText receives dont_save (slot 2)
        // and titleText receives save_draft (slot 1), so the field names do not match the button
        // ids.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
        this.rootLayout =  (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Every variable id is accepted and the value is dropped, so a caller setting any variable
        // gets true even though nothing changes on screen.
        boolean variableSet = true;
            return variableSet;
    }
    
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
