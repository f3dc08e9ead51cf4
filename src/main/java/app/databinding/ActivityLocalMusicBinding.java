/*
 * Binds a local music list layout whose only bound work is adding a horizontal divider decoration
 * to its RecyclerView. It passes the import text view and the list to FragmentLocalMusicBinding
 * and observes no fields. The view model variable is accepted but not stored, so every rebind is
 * driven only by the full rebind bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.renriria.dubbing.ui.viewModel.voice.FragmentLocalMusicViewModel;

import app.ui.decor.DividerItemDecoration;
import com.renriria.dubbing.R;

public class ActivityLocalMusicBinding extends FragmentLocalMusicBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.import_local_music, 2);
    }

    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public ActivityLocalMusicBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 root layout, 1 list, 2 the import view, placed there by viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ActivityLocalMusicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (TextView) bindings[2],
            (RecyclerView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit that executeBindings tests.
            dirtyFlags = 2;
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
        boolean handled = true;
        switch (variableId) {
            // variable id 1 is the view model, which this layout does not use
            case 1: {
                // The cast still throws ClassCastException for a value of another type, even
                // though the result is then dropped.
                FragmentLocalMusicViewModel viewModel = (FragmentLocalMusicViewModel) variable;
                break;
            }
            default: {
                handled = false;
            }
        }
        return handled;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // This runs only after invalidateAll, which the constructor calls, so the divider is added
        // on the first rebind using the list's own context.
        if ((dirtyFlags & 2) != 0) {
            this.recyclerView.addItemDecoration(new app.ui.decor.DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.DrawMode.HORIZONTAL));
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no field change is ever handled.
        return false;
    }

}
