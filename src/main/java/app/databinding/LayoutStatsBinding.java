/*
 * Base binding that keeps four views of a card layout: action, content and label text views plus a
 * divider. It also receives a value text view but stores it in no field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutStatsBinding extends ViewDataBinding {

    public final TextView actionView;
    public final View dividerView;
    public final TextView labelView;
    public final TextView contentView;

    public LayoutStatsBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        TextView actionView,
        TextView contentView,
        TextView labelView,
        View dividerView,
        TextView valueView
    ) {
        super(
            bindingComponent,
            root,
            localFieldCount
        );
        this.actionView = actionView;
        this.dividerView = dividerView;
        this.labelView = labelView;
        this.contentView = contentView;
    }


}
