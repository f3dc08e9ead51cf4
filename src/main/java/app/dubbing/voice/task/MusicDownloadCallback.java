/*
 * Download listener for one online music row. When the download completes, it dismisses the
 * dialog, shows a toast, marks the row downloaded and switches its label to 使用. On error it shows
 * a toast and dismisses the dialog, and it ignores progress.
 */
package app.dubbing.voice.task;

import app.download.DownloadListener;
import base.util.ToastUtil;

public class MusicDownloadCallback extends DownloadListener {
    public final OnLineMusicItemViewModel itemModel;
    public MusicDownloadCallback(OnLineMusicItemViewModel itemModel,String filePath, String fileName) {
        // OnLineMusicItemViewModel passes the external files down folder and name.mp3, the same
        // path its playCommand later reads.
        super(filePath, fileName);
        this.itemModel = itemModel;
    }

    @Override
    public void onProgress(long currentBytes, long totalBytes) {
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.show("下载失败");
        itemModel.viewModel.dismissDialog();
    }

    @Override
    public void onNext(Object t) {
        itemModel.viewModel.dismissDialog();
        ToastUtil.show("下载成功");
        itemModel.downloaded.set(true);
        itemModel.downloadLabel.set("使用");
    }
}
