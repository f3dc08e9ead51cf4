/*
 * Export-success notice on the dialog_export_success layout; both buttons only close it, and
 * callers reach its views through binding.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding.SimpleDialogBinding;
import com.renriria.dubbing.R;

public class SimpleDialog extends Dialog {

    public SimpleDialogBinding binding;

    public SimpleDialog(@NonNull final Context context) {
        super(context);
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_export_success, null, false);
        setContentView(binding.getRoot());
        // Both buttons have identical handlers, so nothing reports which one was tapped.
        binding.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
