/*
 * Binds an OnLineMusicItemViewModel to a list row. Nine observable fields of the model each get a
 * local id 0 to 8 and a dirty bit 0x1 to 0x100, replacing the model sets 0x200 and invalidateAll
 * sets 0x400. setVariable stores the model and marks it dirty, and onFieldChange routes a change
 * notification to the matching onChange method, which sets that field's bit. executeBindings
 * snapshots and clears the flags under the lock, reads only the dirty fields, re-registers their
 * observables, then pushes text, icon, checked state, progress and click commands into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import common.binding.BindingAdapters;
import app.callback.Notifier;
import app.dubbing.voice.task.OnLineMusicItemViewModel;

import com.renriria.dubbing.bean.response.OnLineMusicBean;
import com.renriria.dubbing.view.CircularProgressView;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.renriria.dubbing.R;

public class MusicItemBinding extends ItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final CircularProgressView progressView;
    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x400.
     */
    public long mDirtyFlags = -1L;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    
    public MusicItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots hold the root plus ten views; with a null sViewsWithIds, no view is looked
        // up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MusicItemBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // 9 is the number of local observable fields; each id 0 to 8 here matches an
        // updateRegistration call in executeBindings and a case in onFieldChange.
        super(bindingComponent, root, 9
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                );
        // contentLayout, titleText, footerText and subtitleText are inherited from
        // ItemBindingBase, so their tags are cleared here alongside the fields this class
        // declares.
        this.contentLayout.setTag(null);
        this.itemLayout = (RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.nameText = (TextView) bindings[10];
        this.nameText.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        this.coverImage = (ImageView) bindings[6];
        this.coverImage.setTag(null);
        this.statusText = (TextView) bindings[7];
        this.statusText.setTag(null);
        this.checkBox = (CheckBox) bindings[8];
        this.checkBox.setTag(null);
        this.progressView = (CircularProgressView) bindings[9];
        this.progressView.setTag(null);
        this.titleText.setTag(null);
        this.footerText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 lies inside every mask used in executeBindings (each includes 0x600), so
                // the next pass re-reads and re-applies every field.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the item variable; notifyPropertyChanged(1) informs listeners of this binding,
        // and requestRebind schedules executeBindings.
        if (1 == variableId) {
            this.mItem = (OnLineMusicItemViewModel) variable;
            synchronized(this) {
                // 0x200 is also in every mask, so swapping the model re-registers all nine
                // observables against the new model and refreshes every view.
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. For example, item.durationLabel is
        // registered as 2, so its change reaches onChangeItemTime and sets 0x4. Unknown ids return
        // false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemSubtitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemStatus((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemTime((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeItemHighlighted((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeItemChecked((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeItemMusic((ObservableField<OnLineMusicBean>) object, fieldId);
            case 6 :
                return onChangeItemName((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeItemFooter((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeItemProgress((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSubtitle(ObservableField<String> itemSubtitle, int fieldId) {
        // Only a whole-object notification (field id 0, which ObservableField.set sends) marks the
        // field dirty; any other property id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStatus(ObservableField<String> itemStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTime(ObservableField<String> itemTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHighlighted(ObservableBoolean itemHighlighted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemChecked(ObservableBoolean itemChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMusic(ObservableField<OnLineMusicBean> itemMusic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemName(ObservableField<String> itemName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFooter(ObservableField<String> itemFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemProgress(ObservableInt itemProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a notification that arrives during this pass
        // sets a bit in mDirtyFlags for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnLineMusicItemViewModel item = mItem;
        String itemSubtitleGet = null;
        String itemStatusGet = null;
        String itemTimeGet = null;
        int itemHighlightedCover = 0;
        boolean itemCheckedGet = false;
        Notifier<Boolean> itemOnCheckedChangedCommand = null;
        Notifier itemOnClickCommand = null;
        String itemMusicName = null;
        String itemMusicTime = null;
        String itemNameGet = null;
        String itemFooterGet = null;
        int itemProgressGet = 0;

        // 0x7ff covers bits 0x1 through 0x400; when none of them is set, every view update below
        // is skipped as well.
        if ((dirtyFlags & 0x7ffL) != 0) {

                // For example, when item.sizeLabel changes, only 0x1 is set; 0x1 & 0x601 is
                // non-zero, so this block reads the label and the subtitle update at the end runs,
                // while the other blocks are skipped.
                if ((dirtyFlags & 0x601L) != 0) {
                        ObservableField<String> itemSubtitle = null;
                        if (item != null) {
                            itemSubtitle = item.sizeLabel;
                        }
                        // Re-registering local id 0 with the current observable means the listener
                        // follows the current model's field; with a null item, null is registered
                        // and the read below is skipped, leaving the text null.
                        updateRegistration(0, itemSubtitle);
                        if (itemSubtitle != null) {
                            itemSubtitleGet = itemSubtitle.get();
                        }
                }
                // downloadLabel feeds statusText.
                if ((dirtyFlags & 0x602L) != 0) {
                        ObservableField<String> itemStatus = null;
                        if (item != null) {
                            itemStatus = item.downloadLabel;
                        }
                        updateRegistration(1, itemStatus);
                        if (itemStatus != null) {
                            itemStatusGet = itemStatus.get();
                        }
                }
                // durationLabel feeds timeText, not the progress animation.
                if ((dirtyFlags & 0x604L) != 0) {
                        ObservableField<String> itemTime = null;
                        if (item != null) {
                            itemTime = item.durationLabel;
                        }
                        updateRegistration(2, itemTime);
                        if (itemTime != null) {
                            itemTimeGet = itemTime.get();
                        }
                }
                // The downloaded flag drives the cover icon; a null item or null observable counts
                // as false and gives the not-downloaded drawable.
                if ((dirtyFlags & 0x608L) != 0) {
                        ObservableBoolean itemHighlighted = null;
                        boolean itemHighlightedGet = false;
                        if (item != null) {
                            itemHighlighted = item.downloaded;
                        }
                        updateRegistration(3, itemHighlighted);
                        if (itemHighlighted != null) {
                            itemHighlightedGet = itemHighlighted.get();
                        }
                        if (itemHighlightedGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }

                        // drawable resource chosen by the highlighted state
                        itemHighlightedCover = itemHighlightedGet ? R.drawable.ic_music_downloaded : R.drawable.ic_music_not_downloaded;
                }
                // The playing flag becomes the checkbox's checked state; a null model leaves it
                // unchecked.
                if ((dirtyFlags & 0x610L) != 0) {
                        ObservableBoolean itemChecked = null;
                        if (item != null) {
                            itemChecked = item.playing;
                        }
                        updateRegistration(4, itemChecked);
                        if (itemChecked != null) {
                            itemCheckedGet = itemChecked.get();
                        }
                }
                // The commands are plain fields, not observables, so they refresh only when the
                // model is replaced or invalidated (0x600); a null item leaves both null, and that
                // null is what reaches the adapters.
                if ((dirtyFlags & 0x600L) != 0 && item != null) {
                        itemOnCheckedChangedCommand = item.playCommand;
                        itemOnClickCommand = item.downloadCommand;
                }
                if ((dirtyFlags & 0x620L) != 0) {
                        ObservableField<OnLineMusicBean> itemMusic = null;
                        OnLineMusicBean itemMusicGet = null;
                        if (item != null) {
                            itemMusic = item.onLineMusic;
                        }
                        updateRegistration(5, itemMusic);
                        if (itemMusic != null) {
                            itemMusicGet = itemMusic.get();
                        }

                        // A null bean leaves both name and time null, so titleText gets null and
                        // initAnimator is skipped.
                        if (itemMusicGet != null) {
                            itemMusicName = itemMusicGet.getMusicName();
                            itemMusicTime = itemMusicGet.getMusicTime();
                        }
                }
                // unlockLabel feeds nameText, while titleText takes the bean's music name.
                if ((dirtyFlags & 0x640L) != 0) {
                        ObservableField<String> itemName = null;
                        if (item != null) {
                            itemName = item.unlockLabel;
                        }
                        updateRegistration(6, itemName);
                        if (itemName != null) {
                            itemNameGet = itemName.get();
                        }
                }
                // playLabel feeds footerText.
                if ((dirtyFlags & 0x680L) != 0) {
                        ObservableField<String> itemFooter = null;
                        if (item != null) {
                            itemFooter = item.playLabel;
                        }
                        updateRegistration(7, itemFooter);
                        if (itemFooter != null) {
                            itemFooterGet = itemFooter.get();
                        }
                }
                // playStatus is an int passed straight to setProgress; a null model yields 0.
                if ((dirtyFlags & 0x700L) != 0) {
                        ObservableInt itemProgress = null;
                        if (item != null) {
                            itemProgress = item.playStatus;
                        }
                        updateRegistration(8, itemProgress);
                        if (itemProgress != null) {
                            itemProgressGet = itemProgress.get();
                        }
                }
        }
        // Clicking contentLayout runs downloadCommand, and a checked change on the checkbox runs
        // playCommand.
        if ((dirtyFlags & 0x600L) != 0) {
            BindingAdapters.onClickCommand(this.contentLayout, itemOnClickCommand, false);
            BindingAdapters.onCheckedChangedCommand(this.checkBox, itemOnCheckedChangedCommand);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, itemNameGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, itemTimeGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            BindingAdapters.setImageResource(this.coverImage, itemHighlightedCover);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, itemStatusGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemCheckedGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            if (itemMusicTime != null) {
                // For example, getMusicTime "30" parses to 30 and becomes 30000, passed with 100
                // to initAnimator; a string Long.parseLong cannot read throws
                // NumberFormatException inside this binding pass.
                this.progressView.initAnimator(100, Long.parseLong(itemMusicTime) * 1000L);
            }
            TextViewBindingAdapter.setText(this.titleText, itemMusicName);
        }
        // Runs after the music-based initAnimator, so when both are dirty in one pass this call is
        // applied last.
        if ((dirtyFlags & 0x700L) != 0) {
            BindingAdapters.setProgress(this.progressView, itemProgressGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, itemFooterGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, itemSubtitleGet);
        }
    }
}
