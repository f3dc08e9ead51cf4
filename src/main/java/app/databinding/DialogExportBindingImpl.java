/*
 * Looks up four views of the export dialog by id and hands them to the superclass as slots 1 to 4.
 * setVariable rejects every id and no observable is registered, so a rebind pass does nothing but
 * clear the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.renriria.dubbing.R;

/**
 * Export dialog: three export tabs and a cancel button, all found by id. ExportDialog handles
 * their clicks; nothing is bound.
 */
public class DialogExportBindingImpl extends DialogExportBinding {

    /**
     * Slot numbers here must match the indices cast in the private constructor; slot 0 is the root
     * and is not kept as a field.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.export_audio, 2);
        sViewsWithIds.put(R.id.copy_link, 3);
        sViewsWithIds.put(R.id.export_other, 4);
    }

    public long mDirtyFlags = -1L;

    public DialogExportBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogExportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, matching onFieldChange, which returns false for any slot.
        super(bindingComponent, root, 0, (TextView) bindings[1], (LinearLayout) bindings[2],
                (LinearLayout) bindings[3], (LinearLayout) bindings[4], null);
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
        // Every id is rejected, so a layout variable aimed at this binding has no effect and the
        // caller sees false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
