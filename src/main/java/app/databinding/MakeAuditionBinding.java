/*
 * Abstract binding base for the audition layout. It declares the bindable MakeAuditionViewModel
 * variable and keeps final references to the title TextView, cover ImageView and duration
 * TextView. MakeAuditionBindingImpl supplies these from slots 7, 9 and 12 of its view array.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.ui.viewModel.voice.MakeAuditionViewModel;

public abstract class MakeAuditionBinding extends ViewDataBinding {

    @Bindable
    public MakeAuditionViewModel viewModel;

    public MakeAuditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView titleText, TextView subtitleText, ImageView coverImage,
                               SeekBar progressBar, TextView durationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.durationText = durationText;
    }

    public final TextView titleText;
    public final ImageView coverImage;
    public final TextView durationText;
}
