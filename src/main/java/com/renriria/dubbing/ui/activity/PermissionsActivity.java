/*
 * Shows the permission screen with dark status bar icons. Each time requestEvent fires, it builds
 * a new RxPermissions for this activity and asks for three runtime permissions in one request. The
 * subscribed listener receives the combined result.
 */
package com.renriria.dubbing.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.viewModel.PermissionsViewModel;
import com.wellazo.mybase.base.BaseActivity;

import app.databinding.PermissionsBinding;
import app.ui.listener.PermissionResultListener;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Asks for storage, phone-state and microphone access when the view model posts requestEvent,
 * and hands the outcome to PermissionResultListener.
 */
public class PermissionsActivity extends BaseActivity<PermissionsBinding, PermissionsViewModel> {

    public RxPermissions permissionRequester;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 状态栏使用深色图标
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_permissions;
    }

    @Override
    public void initView() {

    }

    @Override
    public void observeViewModel() {
        viewModel.permissionEvents.requestEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object event) {
                // A new requester is made for every event, and the field keeps only the latest
                // one.
                permissionRequester = new RxPermissions(PermissionsActivity.this);
                // RxPermissions.request emits one Boolean, which is true only when all three
                // permissions are granted, so the listener cannot tell which one was denied.
                permissionRequester.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                      Manifest.permission.READ_PHONE_STATE,
                                      Manifest.permission.RECORD_AUDIO)
                        .subscribe(new PermissionResultListener(PermissionsActivity.this));
            }
        });
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }
}
