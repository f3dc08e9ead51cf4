/*
 * Binds a tutorial list screen to a NoviceTutorialViewModel. The constructor takes the back image,
 * list and title from the bindings array and schedules a full rebind. setVariable stores the view
 * model, and an observer on its items list marks bit 1. executeBindings takes a snapshot of the
 * mask under the lock, re-reads the items and item binding for any set bit, and reads the back
 * command only for a view model change or a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.renriria.dubbing.ui.viewModel.my.NoviceTutorialViewModel;

import common.binding.BindingAdapters;
import app.callback.Notifier;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import com.renriria.dubbing.R;

public class ActivityNoviceTutorialBinding extends ActivityNoviceTutorialBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The title view's id is mapped to slot 3, where the constructor reads it.
        viewIds.put(R.id.tv_title, 3);
    }

    // bit 0: items, bit 1: viewModel, bit 2: full rebind
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public ActivityNoviceTutorialBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 root, 1 back image, 2 list, 3 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private ActivityNoviceTutorialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0, the items list.
        super(
            bindingComponent,
            root,
            1,
            (ImageView) bindings[1],
            (RecyclerView) bindings[2],
            (TextView) bindings[3]
        );
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 passes both masks used in executeBindings (4&7 and 4&6 are 4), so a full
            // rebind updates the list and the back click.
            dirtyFlags = 4;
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
            // variable id 1 is the view model
            case 1: {
                this.viewModel = (NoviceTutorialViewModel) variable;
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                notifyPropertyChanged(1);
                super.requestRebind();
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
        // The mask is copied and zeroed under the lock; a bit set after this waits for the next
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NoviceTutorialViewModel viewModel = this.viewModel;
        ObservableList items = null;
        ItemBinding itemBinding = null;
        Notifier backCommand = null;

        // Mask 7 includes bit 1, so a change inside the items list alone re-reads the items and
        // reassigns the adapter.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                // read viewModel.items
                items = viewModel.items;
                // read viewModel.itemBinding
                itemBinding = viewModel.itemBinding;
            }
            // Registering slot 0 on the current list, or on null, detaches the observer from any
            // earlier list.
            updateRegistration(0, items);
            // The back command is not tied to the list, so a list change (bit 1 only) skips it.
            if ((dirtyFlags & 6) != 0) {
                if (viewModel != null) {
                    // read viewModel.backCommand
                    backCommand = viewModel.backCommand;
                }
            }
        }
        if ((dirtyFlags & 6) != 0) {
            // The back image's click handler is replaced only when the view model changes or on a
            // full rebind.
            BindingAdapters.onClickCommand(this.imageView, backCommand, false);
        }
        if ((dirtyFlags & 7) != 0) {
            // With a null view model, both the item binding and the items passed here are null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, items, null, null, null, null);
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList viewModelItems, int fieldId) {
        // Only field id 0 sets bit 1 and reports the change as handled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

}
