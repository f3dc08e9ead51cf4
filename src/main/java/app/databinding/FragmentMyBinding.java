/*
 * Base binding for a profile fragment that holds a bindable FragmentMyViewModel and six views. The
 * constructor receives ten views and keeps six of them; the account and top layouts are not
 * stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.ui.viewModel.FragmentMyViewModel;

public abstract class FragmentMyBinding extends ViewDataBinding {

    @Bindable
    public FragmentMyViewModel viewModel;
    public final ImageView avatarView;
    public final LinearLayout actionsLayout;
    public final TextView balanceView;
    public final View dividerView;
    public final TextView nameView;
    public final ImageView vipView;

    public FragmentMyBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        TextView addView,
        ImageView avatarView,
        ImageView bgView,
        View dividerView,
        LinearLayout actionsLayout,
        TextView balanceView,
        RelativeLayout accountLayout,
        LinearLayout topLayout
    ) {
        super(
            bindingComponent,
            root,
            localFieldCount
        );
        this.avatarView = avatarView;
        this.actionsLayout = actionsLayout;
        this.balanceView = balanceView;
        this.dividerView = dividerView;
        // nameView is taken from the addView parameter and vipView from bgView, so a subclass must
        // pass its views in this parameter order.
        this.nameView = addView;
        this.vipView = bgView;
    }


}
