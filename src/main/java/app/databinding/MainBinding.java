package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.ui.viewModel.MainViewModel;
import com.renriria.dubbing.view.NoScrollViewPager;

/**
 * Base for the main screen binding. It holds the four tab text views and the view pager, plus the
 * bindable viewModel that subclasses read in executeBindings.
 */
public abstract class MainBinding extends ViewDataBinding {

    public final TextView indexView;

    public final TextView tabView;

    public final TextView subtitleView;

    public final TextView titleView;

    public final NoScrollViewPager viewPager;

    @Bindable
    public MainViewModel viewModel;

    public MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView indexView,
        TextView tabView,
        TextView subtitleView,
        TextView titleView,
        NoScrollViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indexView = indexView;
        this.tabView = tabView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }
}
