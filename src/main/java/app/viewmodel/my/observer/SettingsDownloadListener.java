/*
 * Logs update-download events for the settings screen. Start, finish and failure each write a
 * debug line, a failure also prints its stack trace, and progress is ignored. The view model is
 * not kept.
 */
package app.viewmodel.my.observer;

import com.renriria.dubbing.ui.viewModel.my.SettingsViewModel;

import app.log.core.LogUtil;
import listener.UpdateDownloadListener;

public class SettingsDownloadListener implements UpdateDownloadListener {
    public SettingsDownloadListener(SettingsViewModel viewModel) {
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
