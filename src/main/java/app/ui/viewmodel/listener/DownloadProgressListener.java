/*
 * Receives update-download callbacks and only logs them: start, finish and failure each write a
 * debug line, and a failure also prints its stack trace. Progress values are ignored, and the view
 * model passed in is not stored.
 */
package app.ui.viewmodel.listener;

import com.renriria.dubbing.ui.viewModel.MainViewModel;

import app.log.core.LogUtil;

import listener.UpdateDownloadListener;

public class DownloadProgressListener implements UpdateDownloadListener {
    public DownloadProgressListener(MainViewModel viewModel) {
    }

    @Override
    public void onDownload(int progress) {

    }

    @Override
    public void onStart() {
        LogUtil.d("开始下载");
    }

    @Override
    public void onFinish() {
        LogUtil.d("下载完成");
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.d("下载失败");
        e.printStackTrace();
    }
}
