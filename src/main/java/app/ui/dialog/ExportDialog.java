/*
 * Export sheet for a finished work: download the audio, copy the work's link, a third option, or
 * cancel. Both real actions need the listener to be a FinishedCheckedCallback. They read its
 * checked flag and fragment, and send unchecked users to the pay center instead. Either way the
 * fragment's own exportDialog is dismissed afterward. Clicks come from firstTab, secondTab,
 * thirdTab and btnRegister, and onClick picks the action by view id.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.renriria.dubbing.ui.fragment.FragmentFinished;
import com.renriria.dubbing.R;

import app.databinding.DialogExportBinding;
import app.download.DownloadClient;
import app.ui.fragment.listener.ExportProgressCallback;
import app.ui.fragment.listener.FinishedCheckedCallback;
import base.util.ToastUtil;
import common.binding.BindingAdapters;

public class ExportDialog extends Dialog implements View.OnClickListener {

    public DialogExportBinding binding;
    /**
     * Used only after a cast to FinishedCheckedCallback; while null, both actions do nothing and
     * only cancel still closes the dialog.
     */
    public ExportListener listener;

    public ExportDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_export, null, false);
        setContentView(binding.getRoot());
        binding.secondTab.setOnClickListener(this);
        binding.thirdTab.setOnClickListener(this);
        binding.firstTab.setOnClickListener(this);
        binding.btnRegister.setOnClickListener(this);
        BindingAdapters.setupDialog(this, context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Export runs only when callback.checked is set. It downloads the work's url (path) to the
            // external files directory; for example, title "demo" is saved as ".../export/demo.mp3".
            case R.id.export_audio:
                if (listener != null) {
                    FinishedCheckedCallback callback = (FinishedCheckedCallback) listener;
                    if (callback.checked) {
                        FragmentFinished fragment = callback.fragment;
                        // Loading starts before the download is queued; ExportProgressCallback
                        // gets the fragment, the target folder and the file name.
                        fragment.showLoading();
                        DownloadClient.getInstance().download(fragment.path,
                                new ExportProgressCallback(fragment, fragment.requireContext().getExternalFilesDir(null) + "/export/",
                                        fragment.title + ".mp3"));
                    } else {
                        FragmentFinished.gotoPayCenter(callback.fragment);
                    }
                    // Dismissal goes through callback.fragment.exportDialog, not this, and runs
                    // whether the export started or the pay center opened.
                    callback.fragment.exportDialog.dismiss();
                }
                break;
            case R.id.copy_link:
                if (listener != null) {
                    FinishedCheckedCallback callback = (FinishedCheckedCallback) listener;
                    if (callback.checked) {
                        Context context = callback.fragment.requireContext();
                        String audioUrl = callback.fragment.path;
                        ((ClipboardManager) context.getSystemService("clipboard"))
                                .setPrimaryClip(ClipData.newPlainText(null, audioUrl));
                        ToastUtil.show("复制成功");
                    } else {
                        FragmentFinished.gotoPayCenter(callback.fragment);
                    }
                    callback.fragment.exportDialog.dismiss();
                }
                break;
            case R.id.export_other:
                // this option has no action
                break;
            case R.id.cancel:
                // Cancel is the one case that closes the dialog even without a listener.
                dismiss();
                break;
        }
    }

    public interface ExportListener {
    }
}
