/*
 * Binds an audition layout to a MakeAuditionViewModel using seven dirty bits. Five bits track
 * observable string fields (0x1 anchorImage, 0x2 title, 0x4 backgroundMusicName, 0x8 description,
 * 0x10 anchorName), 0x20 tracks the view model variable and 0x40 a full invalidation. A field
 * change reaches onFieldChange, which sets its bit and returns true so a rebind is scheduled;
 * setVariable and invalidateAll set their own bits. executeBindings snapshots and clears the bits,
 * then for each affected group re-reads the field, re-registers it and pushes the string into a
 * TextView or the image loader. Groups whose bits are clear leave their views untouched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import common.binding.BindingAdapters;
import com.renriria.dubbing.ui.viewModel.voice.MakeAuditionViewModel;
import com.renriria.dubbing.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.Notifier;

public class MakeAuditionBindingImpl extends MakeAuditionBinding {

    /**
     * Maps four layout ids to slots 9 to 12, so mapBindings places those views by id rather than
     * by tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_play, 9);
        sViewsWithIds.put(R.id.audition_seek, 10);
        sViewsWithIds.put(R.id.time_text, 11);
        sViewsWithIds.put(R.id.time, 12);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final TextView titleText2;

    public MakeAuditionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots. Slots 0 to 8 are tagged views whose tags are cleared below, and
        // slots 9 to 12 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private MakeAuditionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 reserves listener slots for the five ObservableFields
        // registered in executeBindings under ids 0 to 4. Slots 7, 11, 9, 10 and 12 feed the base
        // constructor; the rest are stored here.
        super(bindingComponent, root, 5,
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[11],
                (android.widget.ImageView) bindings[9],
                (android.widget.SeekBar) bindings[10],
                (android.widget.TextView) bindings[12]);
        // titleText is only assigned inside the superclass constructor, so its tag can be cleared
        // only after super returns.
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        this.playIcon = (android.widget.ImageView) bindings[5];
        this.playIcon.setTag(null);
        this.titleText2 = (android.widget.TextView) bindings[6];
        this.titleText2.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[8];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Starting with the invalidate-all bit makes the first pass fill every text, image and
        // click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings contains 0x40, so a full invalidation refreshes every
            // view and re-registers all five fields.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id 1: viewModel
        if (1 == variableId) {
            this.viewModel = (MakeAuditionViewModel) variable;
            synchronized (this) {
                // Bit 0x20 is also part of every mask. A new model therefore re-reads all fields
                // and commands, and moves all five registrations to the new model's fields.
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        } else {
            // Any id other than 1 returns false, so the caller learns the variable is not part of
            // this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 anchorImage, 1 title, 2
        // backgroundMusicName, 3 description, 4 anchorName. Each handler sets bit 1 << id and
        // returns true so the base class schedules a rebind. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableField reports when it is set. Any
        // other property id is ignored without marking work.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatusText(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDuration(androidx.databinding.ObservableField<java.lang.String> ViewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing together under the lock means a field set during the pass
            // re-marks its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelTitle = null;
        java.lang.String viewModelSubtitleGet = null;
        MakeAuditionViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitleGet = null;
        ObservableField<String> viewModelSubtitle = null;
        java.lang.String viewModelStatusTextGet = null;
        java.lang.String viewModelDurationGet = null;
        Notifier viewModelExportClickAndroidViewViewOnClickListener = null;
        Notifier viewModelNameClickAndroidViewViewOnClickListener = null;
        ObservableField<String> viewModelStatusText = null;
        ObservableField<String> viewModelDuration = null;
        ObservableField<String> viewModelName = null;
        Notifier viewModelAvatarClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelNameGet = null;

        // 0x7f is the union of all seven bits. With no bit set, nothing is read, and every setter
        // mask below also fails.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Commands depend only on the model object itself, so this mask holds just the model
            // and invalidate-all bits and no field bit.
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel::cancelCommand
                    viewModelExportClickAndroidViewViewOnClickListener = viewModel.cancelCommand;
                    // read viewModel::playCommand
                    viewModelAvatarClickAndroidViewViewOnClickListener = viewModel.playCommand;
                    // read viewModel::exportCommand
                    viewModelNameClickAndroidViewViewOnClickListener = viewModel.exportCommand;
                }
            }
            // Mask 0x61 adds the anchorImage bit. Example: a set on anchorImage alone gives dirty
            // 0x1, which passes 0x61 but fails 0x60, 0x62, 0x64, 0x68 and 0x70, so only playIcon
            // is reloaded.
            if ((dirtyFlags & 0x61L) != 0) {


                // Reads the model's anchorImage field into the local named viewModelName.
                if (viewModel != null) {
                    // read viewModel::emptyText
                    viewModelName = viewModel.anchorImage;
                }
                // Registering on every read moves the id-0 listener to whatever field the current
                // model holds. A null field drops the old registration.
                updateRegistration(0, viewModelName);


                // A null model or a field holding null leaves the string null, and null is what
                // reaches the view below.
                if (viewModelName != null) {
                    // read viewModel::emptyText.get()
                    viewModelNameGet = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                if (viewModel != null) {
                    // read viewModel::title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel::title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }


            }
            if ((dirtyFlags & 0x64L) != 0) {


                if (viewModel != null) {
                    // read viewModel::backgroundMusicName
                    viewModelStatusText = viewModel.backgroundMusicName;
                }
                updateRegistration(2, viewModelStatusText);


                if (viewModelStatusText != null) {
                    // read viewModel::backgroundMusicName.get()
                    viewModelStatusTextGet = viewModelStatusText.get();
                }


            }
            if ((dirtyFlags & 0x68L) != 0) {


                if (viewModel != null) {
                    // read viewModel::description
                    viewModelDuration = viewModel.description;
                }
                updateRegistration(3, viewModelDuration);


                if (viewModelDuration != null) {
                    // read viewModel::description.get()
                    viewModelDurationGet = viewModelDuration.get();
                }


            }
            if ((dirtyFlags & 0x70L) != 0) {


                if (viewModel != null) {
                    // read viewModel::subtitle
                    viewModelSubtitle = viewModel.anchorName;
                }
                updateRegistration(4, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel::subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }


            }
        }
        // The setters reuse the read masks, so a view is only touched when its value was
        // recomputed. Otherwise the null defaults of the skipped groups would overwrite current
        // text.
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // A null model passes null for all three commands: cancelCommand to mboundView1,
            // playCommand to nameText and exportCommand to subtitleText.
            BindingAdapters.onClickCommand(this.mboundView1, viewModelExportClickAndroidViewViewOnClickListener, false);
            BindingAdapters.onClickCommand(this.nameText, viewModelAvatarClickAndroidViewViewOnClickListener, false);
            BindingAdapters.onClickCommand(this.subtitleText, viewModelNameClickAndroidViewViewOnClickListener, false);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelStatusTextGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, viewModelDurationGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The anchorImage string is passed along with the ic_placeholder drawable id, even
            // when the string is null.
            BindingAdapters.loadImage(this.playIcon, viewModelNameGet, R.drawable.ic_placeholder);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.titleText2, viewModelSubtitleGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.statusText
        flag 3 (0x8L): viewModel.duration
        flag 4 (0x10L): viewModel.anchorName
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
    @NonNull
    public final TextView subtitleText;
}
