/*
 * Binds a dialog layout that has no variables and no observed fields. The static id table lets
 * mapBindings place four id-only text views in slots 1–4, and slot 0 is the root RelativeLayout.
 * The binding's only state is a dirty flag: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.renriria.dubbing.R;

public class ContentDialogBindingImpl extends ContentDialogBinding {

    /**
     * Maps view ids to binding-array slots for views that have an id but no binding tag;
     * mapBindings is sized 5 so slots 0–4 fit.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(com.renriria.dubbing.R.id.negaclick, 3);
        sViewsWithIds.put(com.renriria.dubbing.R.id.posclick, 4);
    }

    public long dirtyFlags = -1;
    public final RelativeLayout rootLayout;

    public ContentDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    /**
     * bindings is the array filled by mapBindings: the text views go to the superclass from slots
     * 3, 4, 2 and 1, and the root comes from slot 0.
     */
    private ContentDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) { super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
        this.rootLayout =(android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag this binding uses, and it marks a full rebind.
                dirtyFlags = 0x1L;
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
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views are bound, so clearing the flag is all a pass does; after it,
            // hasPendingBindings reports false.
            this.dirtyFlags = 0;
        }
    }

}
