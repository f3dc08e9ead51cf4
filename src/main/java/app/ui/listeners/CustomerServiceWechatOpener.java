/*
 * Backs the customer service dialog: its cancel callback launches another app by an explicit
 * package and launcher class, and its confirm callback does nothing.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;

import com.renriria.dubbing.ui.activity.my.CustomerServiceActivity;

import app.ui.dialog.ConfirmCallback;
import base.util.ToastUtil;

/**
 * 客服页面微信打开监听器
 * 处理跳转到微信应用的操作
 */
public class CustomerServiceWechatOpener implements ConfirmCallback {
    public final CustomerServiceActivity activity;

    /**
     * 构造函数
     *
     * @param activity 关联的客服Activity
     */
    public CustomerServiceWechatOpener(CustomerServiceActivity activity) {
        this.activity = activity;
    }

    /**
     * 通过包名和启动类打开微信应用，未安装时提示用户
     *
     * @param o 回调参数（未使用）
     */
    @Override
    public void onCancel(Object o) {
        try {
            // An explicit component with MAIN and LAUNCHER opens that app's start screen, and
            // NEW_TASK starts it in its own task.
            activity.startActivity(new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")));
        } catch (ActivityNotFoundException e) {
            // A missing app surfaces as ActivityNotFoundException, which becomes this toast
            // instead of a crash.
            ToastUtil.show("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    /**
     * 此方法为空实现
     */
    @Override
    public void onConfirm() {
    }
}
