/*
 * Binding for a list item with a checkbox, a play icon, a circular progress view and text fields;
 * it locates its views but binds no data. mapBindings fills seven slots: slot 0 holds the root,
 * and slots 1 to 6 come through the id map. The slots are then passed to the parent constructor in
 * that constructor's argument order. invalidateAll sets the dirty flags to 0x2 and executeBindings
 * clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dubbing.voice.task.LocalMusicBaseViewModel;
import com.renriria.dubbing.view.CircularProgressView;
import com.renriria.dubbing.R;

public class ProgressItemBinding extends ProgressItemBaseBinding {

    /**
     * Slot numbers here must match the indices cast in the private constructor; for example,
     * R.id.progress at slot 4 is cast to CircularProgressView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Dirty flag tracking for field/binding change detection.
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.roundFrame, 2);
        sViewsWithIds.put(R.id.ic_play, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.title_sub, 5);
        sViewsWithIds.put(R.id.state, 6);
    }

    public ProgressItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ProgressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root RelativeLayout, is passed as the second argument; the other slots are
        // cast to their widget types in the parent's argument order, so their indices do not run
        // in sequence.
        super(bindingComponent, root, 0, (CheckBox) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[5], (ImageView) bindings[3], (CircularProgressView) bindings[4], (RelativeLayout) bindings[2], (TextView) bindings[6]);
        this.rootLayout.setTag(null);
        // finish setting up views
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // the view model is only type-checked, nothing binds to it
            LocalMusicBaseViewModel viewModel = (LocalMusicBaseViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
            return;
        }
    }
}
