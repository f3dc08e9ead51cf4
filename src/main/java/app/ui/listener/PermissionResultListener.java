/*
 * Receives a permission result as a Boolean and logs whether it was granted, then checks whether
 * the app's notifications are enabled. If they are, it opens MainActivity and finishes the
 * permission screen. If not, it shows a toast and opens a system settings screen, leaving the
 * permission screen open.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.renriria.dubbing.ui.activity.MainActivity;
import com.renriria.dubbing.ui.activity.PermissionsActivity;

import app.log.core.LogUtil;
import base.util.ToastUtil;

import androidx.core.app.NotificationManagerCompat;

import io.reactivex.functions.Consumer;

public class PermissionResultListener implements Consumer {


    public final PermissionsActivity activity;

    public PermissionResultListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {
        // The flag only chooses the log message; both outcomes continue to the notification check,
        // and a value that is not a Boolean throws ClassCastException.
        if ((Boolean) o) {
            LogUtil.log("权限被允许");
        } else {
            LogUtil.log("权限被拒绝");
        }

        //检测通知开关是否被关闭 如果是则提示前往系统开启
        if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            Intent intent = new Intent();
            // API 26 and up open this package's app-details settings page; API 21 to 25 open the
            // notification settings page and pass the package name and uid as extras.
            if (Build.VERSION.SDK_INT >= 26) {
                // FLAG_ACTIVITY_NEW_TASK is added only on the API 26+ branch.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            } else if (Build.VERSION.SDK_INT >= 21) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", activity.getPackageName());
                intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            }
            ToastUtil.show("请打开消息通知");
            activity.startActivity(intent);
        } else {
            // Only this branch finishes PermissionsActivity; the settings branch leaves it open.
            activity.startActivity(MainActivity.class);
            activity.finish();
        }
    }
}
