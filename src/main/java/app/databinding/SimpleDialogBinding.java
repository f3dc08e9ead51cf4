/*
 * Finds a dialog's message text and two buttons by id and keeps them as fields; with no variables
 * or observed fields, the dirty flag is only set and cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.R;

/**
 * Message dialog with two buttons (dialog_export_success): the message text and both buttons are
 * found by id. SimpleDialog handles the clicks; nothing is bound.
 */
public class SimpleDialogBinding extends ViewDataBinding {

    /**
     * Slot 0 is the root, so the three ids fill slots 1 to 3 and mapBindings is given four slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.negaclick, 2);
        sViewsWithIds.put(R.id.posclick, 3);
    }

    public final TextView contentText;
    public final TextView firstButton;
    public final TextView secondButton;

    public long mDirtyFlags = -1L;

    public SimpleDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SimpleDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots: nothing is observed, matching the onFieldChange below that
        // always returns false.
        super(bindingComponent, root, 0);
        this.contentText = (TextView) bindings[1];
        this.firstButton = (TextView) bindings[2];
        this.secondButton = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, since this layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; hasPendingBindings then reports false until the
            // next invalidateAll.
            mDirtyFlags = 0L;
        }
    }
}
