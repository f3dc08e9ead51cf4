/*
 * Handles the delete dialog on the download page. The confirm callback only dismisses the dialog.
 * The cancel callback deletes the files of every selected row, then reloads the list and clears
 * the selection.
 */
package app.ui.listeners;

import com.renriria.dubbing.ui.activity.my.DownloadActivity;

import app.ui.dialog.ConfirmCallback;

import java.io.File;
import java.util.Map;

/**
 * 删除下载项的对话框回调
 * 删除选定的下载文件并刷新列表
 */
public class DownloadClearAction implements ConfirmCallback {
    public final DownloadActivity activity;

    /**
     * 构造函数
     *
     * @param activity 关联的下载Activity
     */
    public DownloadClearAction(DownloadActivity activity) {
        this.activity = activity;
    }

    /**
     * 关闭对话框
     */
    @Override
    public void onConfirm() {
        activity.dialog.dismiss();
    }

    /**
     * 删除选中的下载文件并更新UI
     *
     * @param o 回调参数（未使用）
     */
    @Override
    public void onCancel(Object o) {
        // 删除选中的文件
        for (Map.Entry<Integer, Boolean> entry : activity.adapter.selectedMap.entrySet()) {
            // Keys are adapter positions into downloads, so the map must match the list the
            // entries were selected from.
            int position = entry.getKey();
            boolean isSelected = entry.getValue();

            if (isSelected) {
                File file = new File(activity.adapter.downloads.get(position).getPath());
                if (file.exists()) {
                    // The delete result is ignored; a file that fails to delete stays on disk and
                    // reappears after the reload.
                    file.delete();
                }
            }
        }

        // 清除选中状态并刷新适配器
        activity.adapter.selectedMap.clear();
        activity.adapter.notifyDataSetChanged();
        // Both items and downloads point at the freshly loaded list, so positions and shown rows
        // match again.
        activity.adapter.items = activity.adapter.downloads = activity.loadDownloadItems();
        activity.adapter.selectedMap.clear();
        activity.adapter.notifyDataSetChanged();
    }
}
