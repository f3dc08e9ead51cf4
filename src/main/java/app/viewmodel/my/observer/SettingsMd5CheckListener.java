package app.viewmodel.my.observer;

import com.renriria.dubbing.ui.viewModel.my.SettingsViewModel;

import app.logging.core.LogUtil;

/**
 * Only logs the MD5 check result.
 */
public class SettingsMd5CheckListener implements o.a {
    public SettingsMd5CheckListener(SettingsViewModel viewModel) {
    }

    @Override
    public void a(boolean isSuccess) {
        LogUtil.d("MD5是否校验成功--->" + isSuccess);
    }
}
