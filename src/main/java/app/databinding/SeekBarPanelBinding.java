/*
 * Declares a binding base that holds the eight views of a panel with two seek bars and six labels,
 * all passed in by a subclass constructor; it declares no variable field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SeekBarPanelBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView leftText;
    @NonNull
    public final android.widget.TextView rightText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.SeekBar progressSeekBar;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.SeekBar volumeSeekBar;

    /**
     * The parameters run in a different order from the fields: both seek bars come right after
     * titleText, followed by subtitle, time and hint. Six of them share the TextView type, so two
     * swapped label arguments still compile.
     */
    public SeekBarPanelBinding(Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull android.widget.TextView leftText
        , @NonNull android.widget.TextView rightText
        , @NonNull android.widget.TextView titleText
        , @NonNull android.widget.SeekBar progressSeekBar
        , @NonNull android.widget.SeekBar volumeSeekBar
        , @NonNull android.widget.TextView subtitleText
        , @NonNull android.widget.TextView timeText
        , @NonNull android.widget.TextView hintText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftText = leftText;
        this.rightText = rightText;
        this.titleText = titleText;
        this.progressSeekBar = progressSeekBar;
        this.volumeSeekBar = volumeSeekBar;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.hintText = hintText;
    }
}
