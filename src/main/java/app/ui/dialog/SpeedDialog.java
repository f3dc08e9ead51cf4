/*
 * Speaking-rate picker that maps six choices to a numeric speed and a display label. The values
 * rise by 20, from 20 for 0.6X to 100 for 1.4X. The default option sends 50 with the label 1.0X,
 * while the 1.0X option sends 60. The listener is cast to MakeVoiceSpeedCallback on every tap.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding.TextStatsBinding;
import app.pay.wxapi.MakeVoiceSpeedCallback;
import common.binding.BindingAdapters;
import com.renriria.dubbing.R;

/**
 * Each option reports a speed as a value and a label to a MakeVoiceSpeedCallback. Nothing happens
 * without a listener, and no case dismisses the dialog.
 */
public class SpeedDialog extends Dialog implements View.OnClickListener {

    public TextStatsBinding binding;
    /**
     * Declared as SpeedListener but always used through a MakeVoiceSpeedCallback cast; read at tap
     * time, so it can be set after construction.
     */
    public SpeedListener listener;

    public SpeedDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_speaking_rate, null, false);
        setContentView(binding.getRoot());
        binding.firstText.setOnClickListener(this);
        binding.secondText.setOnClickListener(this);
        binding.thirdText.setOnClickListener(this);
        binding.fourthText.setOnClickListener(this);
        binding.fifthText.setOnClickListener(this);
        binding.sixthText.setOnClickListener(this);
        BindingAdapters.setupDialog(this, context);
    }

    @Override
    public void onClick(View v) {
        // Example: tapping speed_12 calls onSpeedSelected(80, "1.2X"); a tap on any view whose id
        // matches no case does nothing.
        switch (v.getId()) {
            case R.id.speed_06:
                if (listener != null) {
                    ((MakeVoiceSpeedCallback) listener).onSpeedSelected(20, "0.6X");
                }
                break;
            case R.id.speed_08:
                if (listener != null) {
                    ((MakeVoiceSpeedCallback) listener).onSpeedSelected(40, "0.8X");
                }
                break;
            case R.id.speed_10:
                if (listener != null) {
                    ((MakeVoiceSpeedCallback) listener).onSpeedSelected(60, "1.0X");
                }
                break;
            case R.id.speed_12:
                if (listener != null) {
                    ((MakeVoiceSpeedCallback) listener).onSpeedSelected(80, "1.2X");
                }
                break;
            case R.id.speed_14:
                if (listener != null) {
                    ((MakeVoiceSpeedCallback) listener).onSpeedSelected(100, "1.4X");
                }
                break;
            case R.id.speed_default:
                if (listener != null) {
                    ((MakeVoiceSpeedCallback) listener).onSpeedSelected(50, "1.0X");
                }
                break;
        }
    }

    public interface SpeedListener {
        /**
         * Receives the numeric speed first and its text label second, for example 40 with "0.8X".
         */
        void onSpeedSelected(int speed, String label);
    }
}
