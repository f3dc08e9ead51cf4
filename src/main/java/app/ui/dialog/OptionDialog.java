/*
 * Two-button dialog on the dialog_customer_service layout. labelView only closes it; actionView
 * closes it and then calls the optional callback's onCancel with null. onConfirm is never called
 * here.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding.LayoutStatsBinding;
import com.renriria.dubbing.R;

public class OptionDialog extends Dialog {

    public LayoutStatsBinding binding;
    /**
     * Raw ConfirmCallback read at click time; while null, actionView behaves like a plain close.
     */
    public ConfirmCallback callback;

    public OptionDialog(@NonNull Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_customer_service, null, false);
        setContentView(binding.getRoot());
        binding.labelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.actionView.setOnClickListener(new View.OnClickListener() {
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
