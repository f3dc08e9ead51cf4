package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.view.CircularProgressView;

/**
 * Base binding for a list item with checkbox, play, progress and status views. The constructor
 * receives seventeen views but passes only the binding component, root and local field count to
 * ViewDataBinding and stores none of them, so subclasses get no view references from this class.
 */
public abstract class ItemDownloadBinding extends ViewDataBinding {

    public ItemDownloadBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        CheckBox checkbox,
        TextView durationView,
        TextView expiredView,
        TextView licenseView,
        ImageView playView,
        LinearLayout playedDurationLayout,
        TextView playedDurationView,
        LinearLayout playedTimeLayout,
        TextView playedTimeView,
        TextView pinyinTextView,
        ImageView progressView,
        TextView progressTextView,
        CircularProgressView progressView1,
        TextView progressTitleView,
        TextView statusView,
        TextView titleView,
        LinearLayout vocalLayout
    ) {
        super(
            bindingComponent,
            root,
            localFieldCount
        );
    }


}
