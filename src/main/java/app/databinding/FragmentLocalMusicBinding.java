/*
 * Holds the two views shared by the local music bindings, the list and a title text view, each
 * assigned once in the constructor; it adds no binding logic and takes the local field count from
 * the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentLocalMusicBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView titleView;

    public FragmentLocalMusicBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        TextView titleView,
        RecyclerView recyclerView
    ) {
        super(
            bindingComponent,
            root,
            localFieldCount
        );
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }


}
