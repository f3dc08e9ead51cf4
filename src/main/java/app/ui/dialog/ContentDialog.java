/*
 * Shows the dialog_wait layout in DialogStyle with no click handling of its own; callers reach its
 * views through the public binding and choose when to show and dismiss it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding.PlainViewBinding;
import com.renriria.dubbing.R;

public class ContentDialog extends Dialog {

    public PlainViewBinding binding;

    public ContentDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_wait, null, false);
        setContentView(binding.getRoot());
    }
}
