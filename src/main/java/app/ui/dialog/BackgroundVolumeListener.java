/*
 * Copies the volume seek bar's progress into the activity's backgroundVolume through the dialog's
 * MakeVoiceTimeCallback, logging each value; with no listener the move is dropped.
 */
package app.ui.dialog;

import android.widget.SeekBar;

import app.log.core.LogUtil;
import app.pay.wxapi.MakeVoiceTimeCallback;

public class BackgroundVolumeListener implements SeekBar.OnSeekBarChangeListener {

    public final AdjustDialog dialog;

    public BackgroundVolumeListener(AdjustDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Checked on every change, so moves made while the listener is null are lost, not
        // replayed.
        if (dialog.listener != null) {
            MakeVoiceTimeCallback callback = (MakeVoiceTimeCallback) dialog.listener;
            LogUtil.debug("resultBarBackgroundVolumeTime-->" + progress);
            callback.activity.backgroundVolume = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
