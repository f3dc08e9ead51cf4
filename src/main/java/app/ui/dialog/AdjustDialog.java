/*
 * Dialog with two second counters and two seek bars for tuning a voice render. Taps on the counter
 * views raise or lower anchorSeconds or backgroundSeconds, show the new count in timeText or
 * hintText, and report it through the listener. Seek-bar moves go to AnchorVolumeListener and
 * BackgroundVolumeListener, which read this dialog's listener field. Every path casts that
 * listener to MakeVoiceTimeCallback, so it must be one. Each handler reads the listener only when
 * an event arrives, so it may be set after construction.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.SeekBarPanelBinding;
import app.pay.wxapi.MakeVoiceTimeCallback;
import common.binding.BindingAdapters;
import com.renriria.dubbing.R;

public class AdjustDialog extends Dialog implements View.OnClickListener {

    /**
     * Counters kept for the life of this dialog instance; both start at 0, and onClick clamps each
     * one to 0 after a decrement.
     */
    public int backgroundSeconds = 0, anchorSeconds = 0;

    public AdjustDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_intonation, null, false);
        setContentView(binding.getRoot());
        BindingAdapters.setupDialog(this, context);
        // Both thumbs get the same tint; SRC_ATOP keeps each thumb's shape and paints it in the
        // seekbar_thumb color.
        binding.progressSeekBar.getThumb().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.seekbar_thumb), PorterDuff.Mode.SRC_ATOP));
        binding.volumeSeekBar.getThumb().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.seekbar_thumb), PorterDuff.Mode.SRC_ATOP));
        binding.leftText.setOnClickListener(this);
        binding.rightText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
        // Each listener holds this dialog rather than the current listener, so a listener assigned
        // later is still found when the bar moves.
        binding.progressSeekBar.setOnSeekBarChangeListener(new AnchorVolumeListener(this));
        binding.volumeSeekBar.setOnSeekBarChangeListener(new BackgroundVolumeListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pitch_value:
                // Example: from 2 a tap makes 3, timeText shows "3秒", and onTextTime(3) follows.
                anchorSeconds = anchorSeconds + 1;
                binding.timeText.setText(anchorSeconds + "秒");
                if (listener != null) {
                    ((MakeVoiceTimeCallback) listener).onTextTime(anchorSeconds);
                }
                break;
            case R.id.tv_space_value:
                anchorSeconds = anchorSeconds - 1;
                // Clamp runs before display and callback; with the count at 0, a tap leaves it at
                // 0 and reports 0 again.
                if (anchorSeconds < 0) {
                    anchorSeconds = 0;
                }
                binding.timeText.setText(anchorSeconds + "秒");
                if (listener != null) {
                    ((MakeVoiceTimeCallback) listener).onTextTime(anchorSeconds);
                }
                break;
            case R.id.tv_gender:
                // Background counter mirrors the anchor one but writes hintText and calls
                // onMusicTime instead.
                backgroundSeconds = backgroundSeconds + 1;
                binding.hintText.setText(backgroundSeconds + "秒");
                if (listener != null) {
                    ((MakeVoiceTimeCallback) listener).onMusicTime(backgroundSeconds);
                }
                break;
            case R.id.tv_speed_value:
                backgroundSeconds = backgroundSeconds - 1;
                if (backgroundSeconds < 0) {
                    backgroundSeconds = 0;
                }
                binding.hintText.setText(backgroundSeconds + "秒");
                if (listener != null) {
                    ((MakeVoiceTimeCallback) listener).onMusicTime(backgroundSeconds);
                }
                break;
        }
    }

    public interface AdjustListener {
        /** Seconds the anchor waits before speaking. */
        void onTextTime(int seconds);

        /** Seconds the background music goes on after the voice. */
        void onMusicTime(int seconds);
    }

    /**
     * Read at event time by onClick and by both seek-bar listeners; while it is null the counter
     * text still updates but nothing is reported.
     */
    public AdjustListener listener;
    public SeekBarPanelBinding binding;
}
