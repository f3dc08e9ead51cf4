/*
 * Gives the synthesis voice item binding its constructor signature: eight typed views in a fixed
 * order, none of which is kept. Subclasses must still pass them in this order, because each
 * argument is checked only by its declared type.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a list item binding. It only forwards the root and the local field count to
 * ViewDataBinding.
 */
public abstract class ItemFragmentSynthesisVoiceBinding extends ViewDataBinding {

    public ItemFragmentSynthesisVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox checkbox,
        ImageView innerView,
        LinearLayout leftLayout,
        TextView renameView,
        ImageView playButton,
        TextView deleteView,
        TextView timeView,
        TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
