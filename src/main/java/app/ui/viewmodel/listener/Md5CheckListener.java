package app.ui.viewmodel.listener;

import com.renriria.dubbing.ui.viewModel.MainViewModel;

import app.logging.core.LogUtil;

/**
 * Only logs the MD5 check result.
 */
public class Md5CheckListener implements o.a {
    public Md5CheckListener(MainViewModel viewModel) {
    }

    @Override
    public void a(boolean isSuccess) {
        LogUtil.d("MD5是否校验成功--->" + isSuccess);
    }
}
