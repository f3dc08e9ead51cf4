/*
 * Settings screen. A clear-cache event opens a confirm dialog, and its callback does the clearing
 * with this activity.
 */
package com.renriria.dubbing.ui.activity.my;

import android.os.Bundle;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.viewModel.my.SettingsViewModel;
import com.wellazo.mybase.base.BaseActivity;

import app.databinding.SettingsBindingBase;
import app.ui.dialog.ConfirmDialog;
import app.ui.listeners.SettingsClearCacheAction;

/**
 * 设置: the "clear cache" row asks for a confirm first; about-us and the version check are the view
 * model's.
 */
public class SettingsActivity extends BaseActivity<SettingsBindingBase, SettingsViewModel> {
    public ConfirmDialog cacheDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_settings;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void observeViewModel() {
        viewModel.events.clearCacheEvent.observe(this, o -> {
            // Each tap builds a new dialog and replaces the field; SettingsClearCacheAction gets
            // this activity so the confirm can clear the cache.
            cacheDialog = new ConfirmDialog(this);
            cacheDialog.callback = new SettingsClearCacheAction(this);
            cacheDialog.show();
        });
    }
}
