/*
 * Abstract binding base for a dialog layout with a title, content and two clickable text views;
 * its constructor forwards the component, root and field count upward.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentDialogBinding extends ViewDataBinding {
    public ContentDialogBinding(Object bindingComponent, View view, int localFieldCount , TextView negaclick , TextView posclick , TextView content , TextView title ) {
        super(bindingComponent, view, localFieldCount );
    }
}
