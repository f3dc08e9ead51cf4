/*
 * Holds the views of an image-and-text item without binding any data: the text and image are
 * located by id, the root by its tag, and an execution pass only clears the dirty bits. No
 * variable or observed field feeds any view, so a rebind changes nothing on screen.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renriria.dubbing.R;

public class ItemImageTextBinding extends ImageTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids without binding expressions, mapped to their binding slots
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers decide array positions: text goes to slot 1 and image to slot 2, and
        // slot 0 is left for the root, which is found by its tag.
        sViewsWithIds.put(R.id.home_dialog_text, 1);
        sViewsWithIds.put(R.id.home_dialog_image, 2);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemImageTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // the views are looked up before the super constructor runs
    private ItemImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the base class receives the image from slot 2 before the text from
        // slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a tag to clear; the other two views were found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as set while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock is the whole pass, and afterward hasPendingBindings returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
