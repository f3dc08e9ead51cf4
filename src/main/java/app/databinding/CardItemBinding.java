/*
 * Binds a card layout that has no binding expressions: it locates the views and clears their tags,
 * but keeps no variables or observed fields. dirtyFlags therefore has a single refresh bit, which
 * executeBindings just clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.renriria.dubbing.R;

public class CardItemBinding extends CardBinding {

	/**
	 * Maps view ids that carry no binding tag to slots in the bindings array, so mapBindings puts
	 * the gold_icon, gold_money and gold_coins views at indices 1 to 3; index 0 holds the root
	 * layout.
	 */
	public static final SparseIntArray viewIds = new SparseIntArray();

	// view ids without binding expressions, mapped to their binding index
	static {
		viewIds.put(R.id.gold_icon, 1);
		viewIds.put(R.id.gold_money, 2);
		viewIds.put(R.id.gold_coins, 3);
	}

	public long dirtyFlags = -1;

	public CardItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
	}

	private CardItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, 0
				, (TextView) bindings[3]
				, (RelativeLayout) bindings[0]
				, (ImageView) bindings[1]
				, (TextView) bindings[2]
		);
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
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
	public boolean setVariable(final int variableId, @Nullable final Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		// Nothing is bound, so a pass only clears the pending flag, and hasPendingBindings then
		// reports false.
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}
}
