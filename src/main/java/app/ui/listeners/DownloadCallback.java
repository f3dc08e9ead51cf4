/*
 * Holds the download page for the download adapter's action listener role and declares no methods
 * of its own.
 */
package app.ui.listeners;

import com.renriria.dubbing.ui.activity.my.DownloadActivity;

import app.dubbing.adapter.DownloadAdapter;

/**
 * 下载页面的下载项回调，持有关联的下载Activity
 */
public class DownloadCallback implements DownloadAdapter.DownloadActionListener {
    public final DownloadActivity activity;

    /**
     * 构造函数
     *
     * @param activity 关联的下载Activity
     */
    public DownloadCallback(DownloadActivity activity) {
        this.activity = activity;
    }

}
