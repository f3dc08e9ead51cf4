/*
 * Builds the seek bar panel's binding by mapping eight id-tagged views into slots and handing them
 * to the superclass, which holds them as fields. It has no variables and no observed fields, so
 * invalidateAll only sets one flag and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.renriria.dubbing.R;

/**
 * Binding for the seek bar panel. It has no bindable variables and only collects views.
 */
public class SeekBarPanelBindingImpl extends SeekBarPanelBinding {

    /**
     * Maps layout ids to slots in the array returned by mapBindings. Slot 0 is the root.
     */
    public static final SparseIntArray sIdsMap;

    static {
        sIdsMap = new SparseIntArray();
        // Ids are numbered from 1 because slot 0 holds the root.
        sIdsMap.put(R.id.tv_volume_voice, 1);
        // Example: tv_volume_music maps to 2, so bindings[2] is the view cast to SeekBar in the
        // constructor, even though its id name starts with tv.
        sIdsMap.put(R.id.tv_volume_music, 2);
        sIdsMap.put(R.id.tv_original_sound, 3);
        sIdsMap.put(R.id.tv_song_speed, 4);
        sIdsMap.put(R.id.tv_gender, 5);
        sIdsMap.put(R.id.tv_pitch_value, 6);
        sIdsMap.put(R.id.tv_speed_value, 7);
        sIdsMap.put(R.id.tv_space_value, 8);
    }

    /**
     * -1 marks everything pending until the constructor's invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    public SeekBarPanelBindingImpl(DataBindingComponent _bindingComponent, View root) {
        // 9 slots: the root plus the eight mapped ids.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 9, null, sIdsMap));
    }

    private SeekBarPanelBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // The superclass argument order differs from slot order; for example slot 8 is passed
        // first. Keep each slot and argument position paired when the layout changes.
        super(_bindingComponent, root, 0, (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[6],
            (android.widget.TextView) bindings[7], (android.widget.SeekBar) bindings[1], (android.widget.SeekBar) bindings[2],
            (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root layout.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding has.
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
        boolean variableSet = true;
        // Every id is accepted and nothing is stored, as the panel binds no variables.
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind. Clearing the flag makes hasPendingBindings return false.
            this.dirtyFlags = 0;
        }
    }
}
