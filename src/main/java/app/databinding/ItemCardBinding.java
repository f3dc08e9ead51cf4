/*
 * Binds a card layout that has no variables and no observed fields. The constructor places the
 * value text, content text, divider and cancel and confirm views into slots 1–5 through viewIds,
 * then hands them to LayoutStatsBinding. A rebind does nothing but clear the dirty mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.renriria.dubbing.R;

public class ItemCardBinding extends LayoutStatsBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.dialog_value, 1);
        viewIds.put(R.id.content, 2);
        viewIds.put(R.id.divider, 3);
        viewIds.put(R.id.cancel, 4);
        viewIds.put(R.id.confirm, 5);
    }

    public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;

    public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 root frame, then slots 1–5 from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go in LayoutStatsBinding's order: action is the cancel view (slot 4), content
        // slot 2, label the confirm view (slot 5), divider slot 3, and value slot 1.
        super(
            bindingComponent,
            root,
            0,
            (TextView) bindings[4],
            (TextView) bindings[2],
            (TextView) bindings[5],
            (View) bindings[3],
            (TextView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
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
        // Returns true for any id, so callers see every variable as accepted even though none is
        // stored.
        return true;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the mask is the whole bind; afterwards hasPendingBindings reports false
            // until invalidateAll runs again.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
