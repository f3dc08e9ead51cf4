/*
 * Abstract binding base for the example tabs layout. The constructor lets ViewDataBinding set up
 * first and then stores the close button, tab strip and ViewPager2 that the subclass pulls from
 * its bindings array.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renriria.dubbing.ui.viewModel.voice.TextExampleViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class ExampleTabsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Set only through the subclass's setVariable, which then triggers a rebind of the close
     * button's click command.
     */
    @Bindable
    public TextExampleViewModel mviewModel;

    public ExampleTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeButton
        , TabLayout tabLayout
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
