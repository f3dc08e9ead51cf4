package app.ui.listeners;

import com.renriria.dubbing.ui.activity.my.SettingsActivity;

import app.ui.dialog.ConfirmCallback;
import base.util.ToastUtil;

import java.io.File;

/**
 * 清除缓存操作处理类
 * 删除缓存目录中的文件
 */
public class SettingsClearCacheAction implements ConfirmCallback {
    public final SettingsActivity activity;

    /**
     * 构造函数
     *
     * @param activity 关联的设置Activity
     */
    public SettingsClearCacheAction(SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * 关闭对话框
     */
    @Override
    public void onConfirm() {
        // Confirm only closes the dialog. Clearing runs in onCancel.
        activity.cacheDialog.dismiss();
    }

    /**
     * 删除缓存目录中的文件，提示成功并关闭对话框
     *
     * @param o 回调参数（未使用）
     */
    @Override
    public void onCancel(Object o) {
        File cacheDir = activity.getCacheDir();
        // Every entry of the cache directory is deleted, folders with their contents, and each
        // result is ignored. The success toast shows whatever the outcome.
        if (cacheDir != null && cacheDir.exists() && cacheDir.isDirectory()) {
            File[] files = cacheDir.listFiles();
            for (File file : files) {
                deleteAll(file);
            }
        }
        ToastUtil.show("清除缓存成功");
        activity.cacheDialog.dismiss();
    }

    /** A folder can only be deleted once it is empty, so its entries go first. */
    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }
}
