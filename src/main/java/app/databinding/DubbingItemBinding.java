/*
 * Binds one dubbing sample row to a TextExampleItemViewModel. The sample's content, icon, author,
 * duration and title go to the text views, the image and the circular progress view, while the
 * playing flag and play status drive the select check box and the progress. Three commands are
 * wired as click and checked-change handlers. dirtyFlags uses 0x1 for line count, 0x2 for playing,
 * 0x4 for text example, 0x8 for play status, 0x10 for a new item and 0x20 for a full refresh. The
 * four observables are registered under local field ids 0 to 3 in that order, and onFieldChange
 * maps each id back to its bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.renriria.dubbing.bean.response.TextExampleBean;
import com.renriria.dubbing.view.CircularProgressView;

import app.dubbing.voice.task.TextExampleItemViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.Notifier;
import common.binding.BindingAdapters;
import com.renriria.dubbing.R;

public class DubbingItemBinding extends VipItemBinding {

	/**
	 * These two ids belong to views without binding tags; mapBindings places them at slots 9 and
	 * 10 of the eleven-slot array.
	 */
	public static final SparseIntArray viewIds = new SparseIntArray();

	// view ids without binding expressions, mapped to their binding index
	static {
		viewIds.put(R.id.item_inner, 9);
		viewIds.put(R.id.ic_play, 10);
	}

	@NonNull
	public final ImageView iconView;
	@NonNull
	public final TextView authorView;
	@NonNull
	public final CircularProgressView progressView;

	public long dirtyFlags = -1;
	@NonNull
	public final CheckBox selectCheckBox;

	public DubbingItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIds));
	}

	private DubbingItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, 4
				, (CheckBox) bindings[8]
				, (RelativeLayout) bindings[0]
				, (TextView) bindings[4]
				, (LinearLayout) bindings[5]
				, (LinearLayout) bindings[9]
				, (TextView) bindings[3]
				, (LinearLayout) bindings[10]
		);
		this.checkBox.setTag(null);
		this.container.setTag(null);
		this.nameText.setTag(null);
		this.contentLayout.setTag(null);
		this.iconView = (ImageView) bindings[1];
		this.iconView.setTag(null);
		this.authorView = (TextView) bindings[2];
		this.authorView.setTag(null);
		this.selectCheckBox = (CheckBox) bindings[6];
		this.selectCheckBox.setTag(null);
		this.progressView = (CircularProgressView) bindings[7];
		this.progressView.setTag(null);
		this.priceText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// bit 0x20 forces a full rebind
			dirtyFlags = 0x20L;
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
		// Only id 1 stores the item; its bit 0x10 lies inside every mask used in executeBindings,
		// so a new item rebinds all views.
		if (1 == variableId) {
			this.item = (TextExampleItemViewModel) variable;
			synchronized (this) {
				dirtyFlags |= 0x10L;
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
		// Local field ids must match the updateRegistration indices in executeBindings: 0 line
		// count, 1 playing, 2 text example, 3 play status.
		switch (localFieldId) {
			case 0:
				return onChangeItemLineCount((ObservableInt) object, fieldId);
			case 1:
				return onChangeItemPlaying((ObservableBoolean) object, fieldId);
			case 2:
				return onChangeItemTextExample((ObservableField<TextExampleBean>) object, fieldId);
			case 3:
				return onChangeItemPlayStatus((ObservableInt) object, fieldId);
		}
		return false;
	}

	private boolean onChangeItemLineCount(final ObservableInt ItemLineCount, final int fieldId) {
		// Only a report with field id 0 sets the line-count bit; returning true lets the base
		// class schedule a rebind.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeItemPlaying(final ObservableBoolean ItemPlaying, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeItemTextExample(final ObservableField<TextExampleBean> ItemTextExample, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeItemPlayStatus(final ObservableInt ItemPlayStatus, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		final long dirtyFlags;
		synchronized (this) {
			// Taking and clearing the flags under the lock lets a change made during this pass set
			// new bits for a later pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String itemTextExampleDubDuration = null;
		String itemTextExampleDubContent = null;
		String itemTextExampleDubIcon = null;
		int ItemLineCountValue = 0;
		final TextExampleItemViewModel item = this.item;
		String itemTextExampleDubAuthor = null;
		final ObservableBoolean ItemPlaying;
		boolean ItemPlayingValue = false;
		final ObservableInt ItemLineCount;
		final ObservableInt ItemPlayStatus;
		int itemPlayStatusValue = 0;
		final ObservableField<TextExampleBean> ItemTextExample;
		String itemTextExampleDubTitle = null;
		final Notifier<Boolean> itemLineCountConsumer;
		final Notifier itemPlayCommand;
		final Notifier<Boolean> itemMakeVoiceCommand;
		final TextExampleBean ItemTextExampleValue;
		if ((dirtyFlags & 0x3fL) != 0) {
			// The commands are plain fields, not observables, so they are reread only for a new
			// item or a full refresh (mask 0x30), never for a single field change.
			if ((dirtyFlags & 0x30L) != 0 && item != null) {
				// read item.lineCountConsumer
				itemLineCountConsumer = item.lineCountConsumer;
				// read item.playCommand
				itemPlayCommand = item.playCommand;
				// read item.makeVoiceCommand
				itemMakeVoiceCommand = item.makeVoiceCommand;
			} else {
				itemLineCountConsumer = null;
				itemPlayCommand = null;
				itemMakeVoiceCommand = null;
			}
			if ((dirtyFlags & 0x31L) != 0) {
				ItemLineCount = item != null ? item.lineCount : null;
				// Each updateRegistration moves the observer for that local id onto the current
				// item's field; without an item the observer is dropped and the value keeps its
				// default, here 0.
				updateRegistration(0, ItemLineCount);


				if (ItemLineCount != null) {
					// read item.lineCount.get()
					ItemLineCountValue = ItemLineCount.get();
				}
			}
			if ((dirtyFlags & 0x32L) != 0) {
				ItemPlaying = item != null ? item.playing : null;
				updateRegistration(1, ItemPlaying);


				if (ItemPlaying != null) {
					// read item.playing.get()
					ItemPlayingValue = ItemPlaying.get();
				}
			}
			// Mask 0x34 means a text example change, a new item or a full refresh; a lone play
			// status change (0x8), for example, leaves the text, icon and progress animator
			// untouched.
			if ((dirtyFlags & 0x34L) != 0) {
				ItemTextExample = item != null ? item.textExample : null;
				updateRegistration(2, ItemTextExample);
				ItemTextExampleValue = ItemTextExample != null ? ItemTextExample.get() : null;

				if (ItemTextExampleValue != null) {
					// read item.textExample.get().time
					itemTextExampleDubDuration = ItemTextExampleValue.getTime();
					// read item.textExample.get().dubContent
					itemTextExampleDubContent = ItemTextExampleValue.getDubContent();
					// read item.textExample.get().dubIcon
					itemTextExampleDubIcon = ItemTextExampleValue.getDubIcon();
					// read item.textExample.get().dubAuthor
					itemTextExampleDubAuthor = ItemTextExampleValue.getDubAuthor();
					// read item.textExample.get().dubTitle
					itemTextExampleDubTitle = ItemTextExampleValue.getDubTitle();
				}
			}
			if ((dirtyFlags & 0x38L) != 0) {
				ItemPlayStatus = item != null ? item.playStatus : null;
				updateRegistration(3, ItemPlayStatus);


				if (ItemPlayStatus != null) {
					// read item.playStatus.get()
					itemPlayStatusValue = ItemPlayStatus.get();
				}
			}
		} else {
			// When no bit is set the commands stay null but are never applied, because the 0x30
			// block below is skipped as well.
			itemLineCountConsumer = null;
			itemPlayCommand = null;
			itemMakeVoiceCommand = null;
		}
		if ((dirtyFlags & 0x30L) != 0) {
			// With no item, all three handlers are bound with null commands.
			BindingAdapters.onCheckedChangedCommand(this.checkBox, itemLineCountConsumer);
			BindingAdapters.onClickCommand(this.contentLayout, itemMakeVoiceCommand, false);
			BindingAdapters.onCheckedChangedCommand(this.selectCheckBox, itemPlayCommand);
		}
		if ((dirtyFlags & 0x31L) != 0) {
			// The line count is applied even when it is 0, which is the value when there is no
			// item or no lineCount field.
			this.nameText.setMaxLines(ItemLineCountValue);
		}
		if ((dirtyFlags & 0x34L) != 0) {
			TextViewBindingAdapter.setText(this.nameText, itemTextExampleDubContent);
			// The icon URL is null when the item or its text example is missing; the placeholder
			// resource is passed either way.
			BindingAdapters.loadImage(this.iconView, itemTextExampleDubIcon, R.drawable.ic_placeholder);
			TextViewBindingAdapter.setText(this.authorView, itemTextExampleDubAuthor);
			// The duration goes through Long.parseLong only when isNumeric returns true for it. Otherwise
			// the animator receives 0.
			this.progressView.initAnimator(100, BindingAdapters.isNumeric(itemTextExampleDubDuration) ? Long.parseLong(itemTextExampleDubDuration) : 0);
			// priceText receives the dub title, while nameText above receives the dub content.
			TextViewBindingAdapter.setText(this.priceText, itemTextExampleDubTitle);
		}
		if ((dirtyFlags & 0x32L) != 0) {
			// The select box follows playing; it is set unchecked when there is no item.
			CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, ItemPlayingValue);
		}
		if ((dirtyFlags & 0x38L) != 0) {
			// The progress follows play status and falls back to 0 when the item or its field is
			// missing.
			BindingAdapters.setProgress(this.progressView, itemPlayStatusValue);
		}
	}
}
