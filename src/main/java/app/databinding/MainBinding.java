/*
 * Abstract binding base for the main screen. It stores the four tab text views and the
 * NoScrollViewPager that a subclass passes up, and declares a bindable MainViewModel slot for that
 * subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.ui.viewModel.MainViewModel;
import com.renriria.dubbing.view.NoScrollViewPager;

public abstract class MainBinding extends ViewDataBinding {

    public final TextView myTab;

    public final TextView homeTab;

    public final TextView draftTab;

    public final TextView worksTab;

    public final NoScrollViewPager viewPager;

    /**
     * Declared but never written here; a concrete subclass assigns it and reads it when binding.
     */
    @Bindable
    public MainViewModel viewModel;

    public MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView myTab,
        TextView homeTab,
        TextView draftTab,
        TextView worksTab,
        NoScrollViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myTab = myTab;
        this.homeTab = homeTab;
        this.draftTab = draftTab;
        this.worksTab = worksTab;
        this.viewPager = viewPager;
    }
}
