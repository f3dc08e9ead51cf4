/*
 * Abstract base for the card layout binding; it keeps the root RelativeLayout as a public field
 * and hands the component, root view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {

	@NonNull
	public final RelativeLayout rootLayout;

	public CardBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView detailText, final RelativeLayout rootLayout, final ImageView card, final TextView nameText) {
		super(bindingComponent, root, localFieldCount);
		this.rootLayout = rootLayout;
	}
}
