/*
 * Binds an item layout made of a RelativeLayout root and one content text view, with no variables
 * and no observed fields. The constructor gives both views to RelativeItemBinding, and a rebind
 * only clears the dirty mask that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.renriria.dubbing.R;

public class ItemContentBinding extends RelativeItemBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.content, 1);
    }

    public long dirtyFlags = -1L;

    public ItemContentBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 root, 1 the content text mapped by viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private ItemContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (RelativeLayout) bindings[0],
            (TextView) bindings[1]
        );
        // the root layout is held by the superclass
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets bit 1 and requests a rebind, which only zeroes the mask, since no view depends on
        // data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
        // Every id reports true, although no variable is kept.
        return true;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // Zeroing the mask is all a rebind does, so hasPendingBindings becomes false.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
