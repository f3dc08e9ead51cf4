/*
 * Runs the fullscreen welcome screen. It picks the status bar style from an optional
 * screen-support query, then in initView shows the privacy agreement dialog unless the saved
 * AGREEMENT_STATUS is true. A one-shot 2000 ms timer then calls navigateNext, but only if
 * agreementAccepted is true when it fires. navigateNext opens MainActivity or PermissionsActivity
 * and finishes this screen.
 */
package com.renriria.dubbing.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.viewModel.WelcomeViewModel;
import com.wellazo.mybase.base.BaseActivity;

import app.databinding.BaseWelcomeBinding;
import app.ui.dialog.PrivacyAgreementDialog;
import app.base.kit.util.SpUtil;
import app.ui.listener.WelcomeCallback;
import app.util.screen.ScreenManager;
import app.util.screen.ScreenQueryCallback;
import app.util.screen.ScreenSupport;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends BaseActivity<BaseWelcomeBinding, WelcomeViewModel> {

    public Timer timer;
    public TimerTask timerTask;
    /**
     * Read from preferences in initView and checked by the timer task when it fires.
     */
    public boolean agreementAccepted = false;

    //隐私对话框
    public PrivacyAgreementDialog agreementDialog;

    /**
     * 布局
     */
    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fullscreen hides the status bar while the welcome layout shows.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ScreenManager screenManager = ScreenManager.INSTANCE;
        ScreenSupport.ResultCallback resultCallback = new ScreenSupport.ResultCallback() {
            @Override
            public void onResult(ScreenSupport.Info info) {
                if (!info.available) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        };
        ScreenSupport.Info screenInfo = new ScreenSupport.Info();
        ScreenSupport screenSupport = screenManager.screenSupport;
        // When screen support is present and supported, the query result arrives through the
        // callback, which adds the translucent status flag only if the Info reports unavailable.
        // Otherwise the freshly built screenInfo decides right away.
        if (screenSupport != null && screenSupport.isSupported(this)) {
            screenManager.screenSupport.query(this, new ScreenQueryCallback(screenManager, screenInfo, resultCallback));
        } else if (!screenInfo.available) {
            // 不支持时直接使用半透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
    }

    //初始化
    @Override
    public void initView(){
        // Defaults to false when the key is absent, so a first launch always shows the agreement
        // dialog.
        agreementAccepted = SpUtil.getInstance().preferences.getBoolean("AGREEMENT_STATUS", false);

        if (!agreementAccepted) {
            // The dialog is built once and reused, and the isShowing check keeps a second initView
            // call from showing it twice.
            if (null == agreementDialog) {
                agreementDialog = new PrivacyAgreementDialog(this);
                agreementDialog.listener = new WelcomeCallback(this);
            }

            if (!agreementDialog.isShowing()) agreementDialog.show();
        }

        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the Timer's background thread, so navigation is posted
                // to the UI thread. If agreementAccepted is still false at that moment, this task
                // does nothing and does not run again.
                if (agreementAccepted) runOnUiThread(() -> navigateNext(WelcomeActivity.this));
            }
        };
        // Schedules a single run 2000 ms later, with no repeat.
        timer.schedule(timerTask, 2000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // timer and timerTask are assigned together in initView, so a non-null timer means both
        // exist. Cancelling stops a pending navigation after the activity is destroyed.
        if(timer != null) {
            timerTask.cancel();
            timer.cancel();
            }
        }

    //权限读写
    public static void navigateNext(WelcomeActivity activity){
        // All three permissions must be granted and notifications enabled to go straight to
        // MainActivity. For example, a denied RECORD_AUDIO sends the user to PermissionsActivity.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity,Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            activity.startActivity(MainActivity.class);
        } else {
            activity.startActivity(PermissionsActivity.class);
        }
        // Finishing on both paths keeps the welcome screen out of the back stack.
        activity.finish();
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }
}
