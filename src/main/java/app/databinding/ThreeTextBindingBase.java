/*
 * Abstract base that stores three TextViews handed in by a subclass, in the order content, footer,
 * title, and forwards the binding component, root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBindingBase extends ViewDataBinding {
    
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView titleText;

    /**
     * All three parameters share one type, so the compiler cannot catch swapped arguments;
     * ResultItemBinding passes its slot 3, 2 and 1 views in this order.
     */
    public ThreeTextBindingBase(Object bindingComponent, @NonNull View root, int localFieldCount 
        , TextView contentText
        , TextView footerText
        , TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.contentText = contentText;
        this.footerText = footerText;
        this.titleText = titleText;
    }
}
