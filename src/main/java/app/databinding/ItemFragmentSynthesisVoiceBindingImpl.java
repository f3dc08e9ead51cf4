/*
 * Lets the framework inflate and track a synthesis voice list item without binding any data to it.
 * A static id-to-slot table drives mapBindings. The private constructor passes slots 1 to 8 to the
 * parent in the parent's parameter order and keeps the RelativeLayout root. invalidateAll
 * schedules a single pass that only clears the flag, so the binding stays idle afterwards.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.R;

/**
 * Item binding with no variables and no observables. It only maps views by id, and executeBindings
 * only clears the dirty flag.
 */
public class ItemFragmentSynthesisVoiceBindingImpl extends ItemFragmentSynthesisVoiceBinding {

    /**
     * Shared by all instances and filled once by the static block, before any constructor can use
     * it.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids map to binding slots 1 to 8. The root stays slot 0.
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.item_left_layout, 3);
        sViewsWithIds.put(R.id.item_inner, 4);
        sViewsWithIds.put(R.id.title_sub, 5);
        sViewsWithIds.put(R.id.time, 6);
        sViewsWithIds.put(R.id.ic_play, 7);
        sViewsWithIds.put(R.id.playLabel, 8);
    }

    // views
    public final RelativeLayout rootLayout;

    // bit 0: full rebind
    public long dirtyFlags = -1;

    public ItemFragmentSynthesisVoiceBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        // Nine slots: the eight ids above plus the root.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 9, null, sViewsWithIds));
    }

    /**
     * Arguments follow the parent's parameter order, not slot order. For example, renameView takes
     * slot 5 (title_sub), deleteView takes slot 8 (playLabel) and titleView takes slot 2 (title).
     */
    private ItemFragmentSynthesisVoiceBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Observable count 0, so onFieldChange always returns false.
        super(bindingComponent, rootView, 0
            , (CheckBox) bindings[1]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
        );

        // views
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's binding tag. setRootTag then attaches this binding to the same view.
        rootLayout.setTag(null);

        setRootTag(rootView);
        // Scheduled only after rootLayout is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is the only bit this binding uses, so assignment and OR give the same result.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean dataChanged = true;
        return dataChanged;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to bind. Clearing the flag makes hasPendingBindings false after the first pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
