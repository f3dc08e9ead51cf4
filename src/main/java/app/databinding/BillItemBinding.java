/*
 * Binds a bill list row, moving the money text and the bill's description and registration time
 * from a BillItemViewModel into three text views. dirtyFlags records what changed: 0x1 the money
 * field, 0x2 the bill field, 0x4 a new item and 0x8 a full refresh. setVariable and the
 * field-change callbacks only set bits and request a rebind, and executeBindings later reads and
 * clears them. Each observable is registered under a local field id (0 money, 1 bill), and
 * onFieldChange uses that id to route change events back to the matching bit.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.renriria.dubbing.bean.response.BillBean;

import app.viewmodel.my.observer.BillItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BillItemBinding extends SelectItemBinding {

	@NonNull
	public final RelativeLayout container;
	@NonNull
	public final TextView regtimeView;
	@NonNull
	public final TextView titleView;
	/**
	 * Starts with every bit set; the constructor's invalidateAll then narrows it to the
	 * full-refresh bit.
	 */
	public long dirtyFlags = -1;

	public BillItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
		// mapBindings fills a four-slot array with the layout's bound views, and the private
		// constructor picks them out by index.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
	}

	private BillItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, 2
				, (TextView) bindings[1]
		);
		this.container = (RelativeLayout) bindings[0];
		this.container.setTag(null);
		this.regtimeView = (TextView) bindings[2];
		this.regtimeView.setTag(null);
		this.titleView = (TextView) bindings[3];
		this.titleView.setTag(null);
		this.titleText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// bit 0x8 forces a full rebind
			dirtyFlags = 0x8L;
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
		// Only variable id 1 is accepted; any other id returns false, so the caller learns this
		// layout has no such variable.
		if (1 == variableId) {
			this.item = (BillItemViewModel) variable;
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			notifyPropertyChanged(1);
			super.requestRebind();
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeItemMoney((ObservableField<String>) object, fieldId);
			case 1:
				return onChangeItemBill((ObservableField<BillBean>) object, fieldId);
		}
		return false;
	}

	/**
	 * Only a change reported with field id 0 marks the money dirty and returns true, which lets
	 * the base class schedule a rebind; other ids return false.
	 */
	private boolean onChangeItemMoney(final ObservableField<String> ItemMoney, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeItemBill(final ObservableField<BillBean> ItemBill, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		final long dirtyFlags;
		synchronized (this) {
			// Copying and clearing under the lock means a change that arrives while views are
			// being updated sets fresh bits and gets its own pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		final BillItemViewModel item = this.item;
		final ObservableField<String> ItemMoney;
		String TextUtilsMoney = null;
		String regtime = null;
		String BillDesc = null;
		final ObservableField<BillBean> ItemBill;
		if ((dirtyFlags & 0xfL) != 0) {
			// 0xd covers the money bit, a new item and a full refresh; a lone bill change (0x2),
			// for example, skips this block and leaves titleView untouched.
			if ((dirtyFlags & 0xdL) != 0) {
				ItemMoney = item != null ? item.money : null;
				// Moves the field-0 observer onto the current item's money field, so it follows a
				// replaced item; with no item nothing is observed and the view gets null text.
				updateRegistration(0, ItemMoney);


				if (ItemMoney != null) {
					TextUtilsMoney = ItemMoney.get();
				}
			}
			if ((dirtyFlags & 0xeL) != 0) {
				ItemBill = item != null ? item.bill : null;
				updateRegistration(1, ItemBill);
				final BillBean itemBill = ItemBill != null ? ItemBill.get() : null;

				if (itemBill != null) {
					BillDesc = itemBill.getBillDesc();
					regtime = itemBill.getBillRegtime();
				}
			}
		}
		if ((dirtyFlags & 0xeL) != 0) {
			TextViewBindingAdapter.setText(regtimeView, regtime);
			TextViewBindingAdapter.setText(titleText, BillDesc);
		}
		if ((dirtyFlags & 0xdL) != 0) {
			TextViewBindingAdapter.setText(titleView, TextUtilsMoney);
		}
	}
}
