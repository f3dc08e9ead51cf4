/*
 * Maps a download list row's seventeen id-tagged views plus its root for the data binding
 * framework, but binds no data. mapBindings finds each view by its R.id through viewIds. The
 * constructor passes slots 1 to 17 to the parent and keeps the root here, and invalidateAll
 * schedules one pass. executeBindings only clears the dirty flag, so after the first pass
 * hasPendingBindings stays false until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.renriria.dubbing.view.CircularProgressView;
import com.renriria.dubbing.R;

/**
 * Binding with no variables for a download item. It hands seventeen mapped views to
 * ItemDownloadBinding, which keeps none of them.
 */
public class ItemDownloadBindingImpl extends ItemDownloadBinding {

    /**
     * Slots 1 to 17 are all found by id. Size 18 in mapBindings adds the root at slot 0.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Each key is a view id and each value is that view's index in the bindings array.
        viewIds.put(R.id.checkbox, 1);
        viewIds.put(R.id.vocal_layout, 2);
        viewIds.put(R.id.title, 3);
        viewIds.put(R.id.download_pinyin, 4);
        viewIds.put(R.id.item_left_layout, 5);
        viewIds.put(R.id.item_inner, 6);
        viewIds.put(R.id.title_sub, 7);
        viewIds.put(R.id.time, 8);
        viewIds.put(R.id.download_progress_title, 9);
        viewIds.put(R.id.played_duration, 10);
        viewIds.put(R.id.played_time_layout, 11);
        viewIds.put(R.id.ic_play, 12);
        viewIds.put(R.id.progress, 13);
        viewIds.put(R.id.playLabel, 14);
        viewIds.put(R.id.download_license, 15);
        viewIds.put(R.id.download_expired, 16);
        viewIds.put(R.id.download_duration, 17);
    }

    /**
     * -1 until invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1L;
    /**
     * Slot 0 is the root itself. The cast throws ClassCastException if the layout's root is not a
     * LinearLayout.
     */
    public final LinearLayout rootLayout;

    public ItemDownloadBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, viewIds));
    }

    private ItemDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow parameter position, not slot order: for example, durationView gets slot 17,
        // pinyinTextView slot 4 and titleView slot 3.
        super(
            bindingComponent,
            root,
            0,
            (CheckBox) bindings[1],
            (TextView) bindings[17],
            (TextView) bindings[16],
            (TextView) bindings[15],
            (ImageView) bindings[6],
            (LinearLayout) bindings[5],
            (TextView) bindings[10],
            (LinearLayout) bindings[11],
            (TextView) bindings[7],
            (TextView) bindings[4],
            (ImageView) bindings[12],
            (TextView) bindings[14],
            (CircularProgressView) bindings[13],
            (TextView) bindings[9],
            (TextView) bindings[8],
            (TextView) bindings[3],
            (LinearLayout) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag. setRootTag below then attaches this binding to it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Runs last, after every field is assigned, and schedules the only pass this binding
        // needs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single dirty bit, which executeBindings only clears.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }


    @Override
    public void executeBindings() {
        // No view is read or written here, so the pass costs only this lock.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With local field count 0 no observable is registered here, so there is nothing to react
        // to.
        return false;
    }


}
