/*
 * Confirm/cancel dialog: titleText confirms and subtitleText cancels, each first closing the
 * dialog and then telling the optional callback.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding.TitleBarBinding;
import com.renriria.dubbing.R;

public class ConfirmDialog extends Dialog {

    public TitleBarBinding binding;
    /**
     * Raw type, read at click time, so it can be set any time before a tap; null means taps only
     * close the dialog.
     */
    public ConfirmCallback callback;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_base, null, false);
        setContentView(binding.getRoot());
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the callback runs, so the callback sees it already
                // dismissed.
                dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onCancel(null);
                }
            }
        });
    }
}
