/*
 * Abstract binding base for an audio list item. Its constructor takes a check box, play button,
 * progress view and three TextViews, and passes the binding component, root view and local field
 * count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.view.CircularProgressView;

public abstract class AudioItemBinding extends ViewDataBinding {

    public AudioItemBinding(Object _bindingComponent, View _root,
                               int _localFieldCount, CheckBox audio_check_box,
                               ImageView audio_play_btn, TextView audio_duration,
                               CircularProgressView progress_bar,
                               TextView audio_name, TextView audio_time
                               ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
