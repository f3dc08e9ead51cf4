/*
 * Each executeBindings drains the dirty bits under the lock. When the view model changed, it
 * attaches the anchor adapter, swaps the text watcher and sets the click commands. On every pass
 * it reads and re-registers six observables in local slots 0 to 5 (five texts, then loading) and
 * writes them to the views. A change in any of them reaches onFieldChange, whose 0x1 bit queues
 * the next pass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renriria.dubbing.ui.viewModel.voice.MakeDubbingViewModel;

import app.callback.Notifier;
import app.ui.text.TextChangeListener;
import common.binding.BindingAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds MakeDubbingViewModel to the voice maker: the text input (inputText in, every edit out
 * through textChangeCommand), the anchor list, the word count, the three option labels
 * (intonation, speed, background music) and the action buttons; the loading view shows while
 * loading is true. Dirty bits: 0x1 an observed field changed, 0x2 view model or full rebind.
 */
public class ActivityMakeDubbingBindingImpl extends ActivityMakeDubbingBinding {

    public final TextView wordCountText;
    public final TextView voiceText;
    public final TextView speedText;
    public final TextView bgmText;
    /** Slots 8 to 13: back / submit, clear, synthesize, text examples, service, tutorial. */
    public final View[] actionViews = new View[6];
    public final View loadingView;

    public long mDirtyFlags = -1L;
    // The text watcher added by the last bind, removed before a new view model adds its own.
    private TextChangeListener inputTextListener;

    public ActivityMakeDubbingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots 1 to 14 are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, null));
    }

    private ActivityMakeDubbingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 matches local slots 0 to 5 registered in executeBindings; a slot index of 6 or more
        // would fall outside ViewDataBinding's listener array.
        super(bindingComponent, root, 6, (EditText) bindings[1], (LinearLayout) bindings[2], (RecyclerView) bindings[3]);
        this.inputEdit.setTag(null);
        this.footerLayout.setTag(null);
        this.recyclerList.setTag(null);
        this.wordCountText = (TextView) bindings[4];
        this.voiceText = (TextView) bindings[5];
        this.speedText = (TextView) bindings[6];
        this.bgmText = (TextView) bindings[7];
        for (int i = 0; i < actionViews.length; i++) {
            // This slot order must match the order of the commands array in executeBindings, since
            // index i pairs a view with a command.
            actionViews[i] = (View) bindings[8 + i];
        }
        this.loadingView = (View) bindings[14];
        // Clears the binding tags of every view from slot 4 on; slots 1 to 3 were cleared above.
        for (int i = 4; i < 15; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the view model; any other id is refused with false.
        if (variableId != 1) {
            return false;
        }
        this.mViewModel = (MakeDubbingViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // All six observables share bit 0x1, since every pass rereads all of them regardless.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /** Registers field in local slot id and returns its value, or null without a field. */
    private String text(int id, ObservableField<String> field) {
        updateRegistration(id, field);
        return field != null ? field.get() : null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MakeDubbingViewModel vm = this.mViewModel;
        // Skipped when the view model is null, so the adapter, watcher and click commands of the
        // last view model stay attached.
        if ((dirtyFlags & 0x2L) != 0 && vm != null) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerList, vm.anchorItemBinding, vm.anchors, null, null, null, null);
            // On the first bind the old listener is null and nothing is removed. After that, one
            // watcher remains, so an edit is not also sent to an old view model's command.
            this.inputEdit.removeTextChangedListener(inputTextListener);
            this.inputEdit.addTextChangedListener(inputTextListener = new TextChangeListener(vm.textChangeCommand));
            Notifier[] actions = {vm.submitCommand, vm.clearCommand, vm.synthesizeCommand, vm.exampleCommand,
                    vm.serviceCommand, vm.tutorialCommand};
            for (int i = 0; i < actions.length; i++) {
                BindingAdapters.onClickCommand(actionViews[i], actions[i], false);
            }
            BindingAdapters.onClickCommand(this.voiceText, vm.voiceCommand, false);
            BindingAdapters.onClickCommand(this.speedText, vm.speedCommand, false);
            BindingAdapters.onClickCommand(this.bgmText, vm.bgmCommand, false);
        }
        // The adapter skips setText when the text already matches, so an edit echoed back through
        // inputText neither moves the cursor nor refires the watcher; a differing value does reach
        // the watcher.
        TextViewBindingAdapter.setText(this.inputEdit, text(0, vm != null ? vm.inputText : null));
        TextViewBindingAdapter.setText(this.wordCountText, text(1, vm != null ? vm.wordCount : null));
        TextViewBindingAdapter.setText(this.voiceText, text(2, vm != null ? vm.voiceLabel : null));
        TextViewBindingAdapter.setText(this.speedText, text(3, vm != null ? vm.speedLabel : null));
        TextViewBindingAdapter.setText(this.bgmText, text(4, vm != null ? vm.bgmLabel : null));
        ObservableBoolean loading = vm != null ? vm.loading : null;
        updateRegistration(5, loading);
        // A null field or view model hides the loading view, as does loading being false.
        this.loadingView.setVisibility(loading != null && loading.get() ? View.VISIBLE : View.GONE);
    }
}
