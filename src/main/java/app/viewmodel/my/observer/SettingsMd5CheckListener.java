/*
 * Logs the MD5 check result for the settings screen; nothing else uses the result, and the view
 * model given is not kept.
 */
package app.viewmodel.my.observer;

import com.renriria.dubbing.ui.viewModel.my.SettingsViewModel;

import app.log.core.LogUtil;
import listener.Md5CheckResultListener;

public class SettingsMd5CheckListener implements Md5CheckResultListener {
    public SettingsMd5CheckListener(SettingsViewModel viewModel) {
    }

    @Override
    public void onResult(boolean isSuccess) {
        LogUtil.d("MD5是否校验成功--->" + isSuccess);
    }
}
