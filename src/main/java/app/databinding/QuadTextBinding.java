/*
 * Binds a linear layout holding four text views, with no variables and no observed fields, so it
 * only locates the views and tracks one pending flag. The views are found by id through sIdsMap
 * and handed to the base as the first to fourth text. invalidateAll sets the flag, and
 * executeBindings simply clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.renriria.dubbing.R;

public class QuadTextBinding extends QuadTextBindingBase {

    /**
     * Maps the four view ids to slots 1 to 4 of the bindings array; slot 0 holds the root layout.
     */
    public static final SparseIntArray sIdsMap;

    static {
        sIdsMap = new SparseIntArray();
        sIdsMap.put(R.id.first_text, 1);
        sIdsMap.put(R.id.second_text, 2);
        sIdsMap.put(R.id.third_text, 3);
        sIdsMap.put(R.id.fourth_text, 4);
    }

    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    public QuadTextBinding(DataBindingComponent _bindingComponent, View root) {
        // Five slots are filled: the root layout from its binding tag, and the four text views
        // through sIdsMap.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 5, null, sIdsMap));
    }

    private QuadTextBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2],
            (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
        // No variable is held, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag, which turns hasPendingBindings false; there are no bound
            // values to push to the views.
            this.dirtyFlags = 0;
        }
    }
}
