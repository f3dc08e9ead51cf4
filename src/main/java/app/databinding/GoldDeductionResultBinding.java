/*
 * Builds the views of a layout whose root LinearLayout holds a back image and two text views; it
 * binds no data to them. The constructor asks mapBindings for four slots: the root, plus three
 * views found by id through sViewsWithIds. It hands the three views to IconTextBindingBase, clears
 * the root's tag and calls invalidateAll. invalidateAll sets one dirty bit and requests a rebind,
 * and executeBindings only clears that bit, so hasPendingBindings is true only between those two
 * calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.ui.viewModel.voice.GoldDeductionResultViewModel;
import com.renriria.dubbing.R;

public class GoldDeductionResultBinding extends IconTextBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Starts with every bit set, but invalidateAll in the constructor assigns it a single bit
     * before any binding pass.
     */
    public long mDirtyFlags = -1L;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the array that mapBindings fills, and slot 0 is the root, so
        // these take slots 1 to 3 and the size 4 passed below must cover the highest slot.
        sViewsWithIds.put(R.id.gold_result_back, 1);
        sViewsWithIds.put(R.id.gold_result_title, 2);
        sViewsWithIds.put(R.id.gold_result_home, 3);
    }
    
    
    public GoldDeductionResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GoldDeductionResultBinding(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 1 (back
        // image), slot 3 (home text), then slot 2 (title text).
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                );
        this.rootLayout =  (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so any earlier value is replaced, and any non-zero
                // value keeps hasPendingBindings true until executeBindings runs.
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
        // Passing an object of another type under id 1 throws ClassCastException; any other id
        // returns false, telling the caller the variable does not belong to this layout.
        if (1 == variableId) {
            // the layout does not bind the model; only its type is checked
            GoldDeductionResultViewModel data = (GoldDeductionResultViewModel) variable;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
