/*
 * Download listener for exporting a finished dub. Progress is ignored. Success builds a new
 * SimpleDialog on the fragment, writes the export path into it and shows it, and failure shows a
 * toast; both outcomes hide the fragment's loading indicator.
 */
package app.ui.fragment.listener;

import android.widget.TextView;

import com.renriria.dubbing.ui.fragment.FragmentFinished;

import app.download.DownloadListener;
import base.util.ToastUtil;
import app.databinding.SimpleDialogBinding;
import app.ui.dialog.SimpleDialog;

public class ExportProgressCallback extends DownloadListener {
    public final FragmentFinished finished;

    /**
     * filePath and fileName are passed unchanged to DownloadListener.
     */
    public ExportProgressCallback(FragmentFinished finished, String filePath, String fileName) {
        super(filePath, fileName);
        this.finished = finished;
    }

    @Override
    public void onProgress(long currentLength, long totalLength) {

    }

    @Override
    public void onNext(Object file) {
        // The path shown is rebuilt from the app's external files dir, an export folder and the
        // fragment title with an .mp3 suffix, not taken from file.
        String message = "导出成功:" + finished.requireContext().getExternalFilesDir(null) + "/export/" + finished.title + ".mp3";
        // Every success creates a fresh dialog and replaces any earlier exportSuccessDialog.
        SimpleDialogBinding binding = (finished.exportSuccessDialog = new SimpleDialog(finished.requireContext())).binding;
        if (binding != null) {
            TextView contentText = binding.contentText;
            if (contentText != null) {
                contentText.setText(message);
            }
        }
        if (!finished.exportSuccessDialog.isShowing()) {
            finished.exportSuccessDialog.show();
        }
        finished.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.show("导出失败");
        finished.hideLoading();
    }
}
