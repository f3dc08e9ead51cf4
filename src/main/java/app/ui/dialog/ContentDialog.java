package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding.PlainViewBinding;

/**
 * Sets no click handlers, so closing relies on the dialog's default cancel behavior.
 */
public class ContentDialog extends Dialog {

    public PlainViewBinding binding;

    public ContentDialog(@NonNull Context context) {
        super(context, 2131755730);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131492948, null, false);
        setContentView(binding.getRoot());
    }
}
