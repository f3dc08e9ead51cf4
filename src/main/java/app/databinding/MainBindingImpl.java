/*
 * Connects a MainViewModel to the main screen, where five views get click commands and two views
 * follow one observable visibility flag. setVariable and the bottomBarVisible observer only OR
 * bits into dirtyFlags under the object lock and request a rebind. executeBindings later copies
 * and clears those bits, reads the view model once, moves the slot 0 registration to the current
 * bottomBarVisible and updates only the parts whose bits are set. The constructor's invalidateAll
 * supplies the first full pass. Until setVariable runs, that pass hands null commands to every
 * click adapter and hides both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.ui.viewModel.MainViewModel;
import com.renriria.dubbing.view.NoScrollViewPager;

import app.callback.Notifier;
import common.binding.BindingAdapters;
import com.renriria.dubbing.R;

/**
 * Main screen binding. Five views get tab and make-voice click commands, and the content layout
 * and image view show or hide with viewModel.bottomBarVisible.
 */
public class MainBindingImpl extends MainBinding {

    /**
     * Maps the view pager's id to binding slot 7. The static block fills it once before any
     * instance exists, and the public constructor passes it to mapBindings so the pager is found
     * by id instead of by tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // viewPager
        sViewsWithIds.put(R.id.viewPager, 7);
    }

    // views
    public final FrameLayout rootLayout;

    /**
     * Made VISIBLE or GONE together with imageView whenever a bit in the 0x7 mask is set in
     * executeBindings.
     */
    public final LinearLayout contentLayout;

    /**
     * Carries two bindings: the make-voice click command and the same visibility as contentLayout.
     * When the bar is hidden with View.GONE, this view cannot be clicked either.
     */
    public final ImageView imageView;

    // bit 0: bottomBarVisible changed, bit 1: viewModel set, bit 2: full rebind
    public long dirtyFlags = -1;

    /**
     * Public entry point. mapBindings walks rootView and returns an array of views indexed by
     * slot, and the private constructor casts that array into fields.
     */
    public MainBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        // Eight slots. Slot 7 is the view pager, found by id through sViewsWithIds rather than by
        // binding tag.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 8, null, sViewsWithIds));
    }

    /**
     * Each cast must match the view type found at that slot. A layout whose views differ fails
     * here with a ClassCastException.
     */
    private MainBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // One observable slot: slot 0, for bottomBarVisible. Slots 4, 3, 2 and 5 become the tab
        // views and slot 7 the pager.
        super(bindingComponent, rootView, 1
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (NoScrollViewPager) bindings[7]
        );
        // Binding tags are needed only while mapBindings locates views, so each one is cleared
        // once its view is held.
        myTab.setTag(null);
        homeTab.setTag(null);
        draftTab.setTag(null);
        worksTab.setTag(null);

        // views
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        contentLayout = (LinearLayout) bindings[1];
        contentLayout.setTag(null);
        imageView = (ImageView) bindings[6];
        imageView.setTag(null);

        // Records this binding on rootView's tag so it can be looked up from the view later.
        setRootTag(rootView);
        // Full-rebind bit only (4), so the first pass reads every command and the visibility.
        invalidateAll();
    }

    /**
     * Overwrites all pending bits with 4 instead of OR-ing. Nothing is lost, because 0x4 lies in
     * every mask executeBindings tests (0x6 and 0x7).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set. executeBindings resets the bits to 0 at its start, under the same
     * lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Accepts only variable id 1. An object that is not a MainViewModel fails the cast. Null is
     * accepted, and the next pass then passes null commands and hides both views.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean dataChanged = true;
        switch(variableId) {
            case 1 :
                this.viewModel = (MainViewModel) variable;
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                // Tells listeners of this binding that variable 1 changed, then schedules the pass
                // that acts on bit 0x2.
                notifyPropertyChanged(1);
                super.requestRebind();
                break;
            default:
                dataChanged = false;
                break;
        }
        return dataChanged;
    }

    /**
     * Called when a registered observable reports a change. Slot 0, the only slot, is bound in
     * executeBindings to the view model's bottomBarVisible. Returning true asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBottomBarVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Sets only bit 0x1. The next pass then refreshes the visibility but skips the click block,
     * which needs 0x6.
     */
    private boolean onChangeViewModelBottomBarVisible(ObservableBoolean viewModelBottomBarVisible, int fieldId) {
        // ObservableBoolean signals a new value with field id 0. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Worked example: after setVariable the flags are 0x2. Since 0x2 & 0x7 is non-zero, the view
     * model is read, and since 0x2 & 0x6 is non-zero, all five commands are rebound, then
     * visibility is reapplied. After only a bottomBarVisible change the flags are 0x1, so the
     * commands are neither read nor reapplied, and only the two visibilities are written.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so changes that land during binding schedule another
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so the whole pass uses one view model even if setVariable replaces it
        // meanwhile.
        MainViewModel viewModel = this.viewModel;
        // 0x7 covers all three tracked bits. With none set, the pass reads nothing and touches no
        // view.
        long bottomBarFlags = dirtyFlags & 0x7L;
        // read viewModel.onMakeVoiceClick
        Notifier viewModelOnMakeVoiceClick;
        // read viewModel.onTab2Click
        Notifier viewModelOnTab2Click;
        // read viewModel.onTab3Click
        Notifier viewModelOnTab3Click;
        // read viewModel.onTab0Click
        Notifier viewModelOnTab0Click;
        // read viewModel.onTab1Click
        Notifier viewModelOnTab1Click;
        // read viewModel.bottomBarVisible.get() ? View.VISIBLE : View.GONE
        int viewModelBottomBarVisibleGetViewVISIBLEViewGONE;

        if (bottomBarFlags != 0) {
            // Commands are re-read only when the view model was set or everything is rebound (mask
            // 0x6). A bottomBarVisible change alone (flags 1) leaves them null, and the click
            // block below is skipped.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelOnMakeVoiceClick = viewModel.onMakeVoiceClick;
                viewModelOnTab2Click = viewModel.onTab2Click;
                viewModelOnTab3Click = viewModel.onTab3Click;
                viewModelOnTab0Click = viewModel.onTab0Click;
                viewModelOnTab1Click = viewModel.onTab1Click;
            } else {
                viewModelOnTab0Click = null;
                viewModelOnTab1Click = null;
                viewModelOnTab3Click = null;
                viewModelOnMakeVoiceClick = null;
                viewModelOnTab2Click = null;
            }

            // read viewModel.bottomBarVisible
            ObservableBoolean viewModelBottomBarVisible;
            // Re-read on every pass that reaches here, so a replaced view model moves the
            // registration to its own observable and the old one stops triggering rebinds.
            if (viewModel != null) {
                viewModelBottomBarVisible = viewModel.bottomBarVisible;
            } else {
                viewModelBottomBarVisible = null;
            }
            // Watches the current view model's flag. With no view model, slot 0 watches nothing.
            updateRegistration(0, viewModelBottomBarVisible);

            // read viewModel.bottomBarVisible.get()
            boolean viewModelBottomBarVisibleGet;
            if (viewModelBottomBarVisible != null) {
                viewModelBottomBarVisibleGet = viewModelBottomBarVisible.get();
            } else {
                // With no view model the bar counts as hidden, so both views become GONE.
                viewModelBottomBarVisibleGet = false;
            }

            if (bottomBarFlags != 0) {
                dirtyFlags |= viewModelBottomBarVisibleGet ? 0x10L : 0x8L;
            }

            // true gives View.VISIBLE; false or a missing flag gives View.GONE. The same value
            // goes to both views.
            if (viewModelBottomBarVisibleGet) {
                viewModelBottomBarVisibleGetViewVISIBLEViewGONE = View.VISIBLE;
            } else {
                viewModelBottomBarVisibleGetViewVISIBLEViewGONE = View.GONE;
            }
        } else {
            // Placeholder only. The apply step below runs under the same 0x7 mask as this branch,
            // so this 0 is never written.
            viewModelBottomBarVisibleGetViewVISIBLEViewGONE = 0;
            viewModelOnTab0Click = null;
            viewModelOnTab1Click = null;
            viewModelOnTab3Click = null;
            viewModelOnMakeVoiceClick = null;
            viewModelOnTab2Click = null;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // homeTab takes the tab 0 command, draftTab tab 1, worksTab tab 2 and myTab
            // tab 3.
            BindingAdapters.onClickCommand(this.myTab, viewModelOnTab3Click, false);
            BindingAdapters.onClickCommand(this.homeTab, viewModelOnTab0Click, false);
            BindingAdapters.onClickCommand(this.draftTab, viewModelOnTab1Click, false);
            BindingAdapters.onClickCommand(this.worksTab, viewModelOnTab2Click, false);
            // With no view model, each adapter call here receives a null command.
            BindingAdapters.onClickCommand(this.imageView, viewModelOnMakeVoiceClick, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both views always receive the same value, so they appear and disappear together.
            this.contentLayout.setVisibility(viewModelBottomBarVisibleGetViewVISIBLEViewGONE);
            this.imageView.setVisibility(viewModelBottomBarVisibleGetViewVISIBLEViewGONE);
        }
    }
}
