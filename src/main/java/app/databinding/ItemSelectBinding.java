/*
 * Binds a selectable item layout with no variables and no observed fields. Six views are mapped
 * into slots 1–6 through viewIds and handed to CheckableItemBinding; the root is kept here.
 * invalidateAll marks a rebind, and executeBindings only clears the mask again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.renriria.dubbing.R;

public class ItemSelectBinding extends CheckableItemBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots: 1 checkbox, 2 container, 3 title, 4 image background, 5 subtitle, 6 time, with
        // slot 0 left for the root.
        viewIds.put(R.id.checkbox, 1);
        viewIds.put(R.id.container, 2);
        viewIds.put(R.id.title, 3);
        viewIds.put(R.id.imageBg, 4);
        viewIds.put(R.id.title_sub, 5);
        viewIds.put(R.id.time, 6);
    }

    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public ItemSelectBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private ItemSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go in the superclass parameter order, which differs from slot order: the title
        // in slot 3 is passed last, after the image, subtitle and time.
        super(
            bindingComponent,
            root,
            0,
            (CheckBox) bindings[1],
            (LinearLayout) bindings[2],
            (ImageView) bindings[4],
            (TextView) bindings[5],
            (TextView) bindings[6],
            (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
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
        // Accepts any id as handled without storing the value.
        return true;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so clearing the mask completes the rebind.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
