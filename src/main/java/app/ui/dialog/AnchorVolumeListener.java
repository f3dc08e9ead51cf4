/*
 * Copies the anchor seek bar's progress into the activity held by the dialog's
 * MakeVoiceTimeCallback, logging each value; with no listener the move is dropped.
 */
package app.ui.dialog;

import android.widget.SeekBar;

import app.log.core.LogUtil;
import app.pay.wxapi.MakeVoiceTimeCallback;

public class AnchorVolumeListener implements SeekBar.OnSeekBarChangeListener {

    public final AdjustDialog dialog;

    public AnchorVolumeListener(AdjustDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Checked on every change, so progress made before a listener is set is never stored
        // afterwards.
        if (dialog.listener != null) {
            MakeVoiceTimeCallback callback = (MakeVoiceTimeCallback) dialog.listener;
            LogUtil.debug("resultAnchorVolumeTime-->" + progress);
            callback.activity.anchorVolume = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
