/*
 * Logs whether the MD5 check passed; nothing else uses the result, and the view model passed in is
 * not kept.
 */
package app.ui.viewmodel.listener;

import com.renriria.dubbing.ui.viewModel.MainViewModel;

import app.log.core.LogUtil;

import listener.Md5CheckResultListener;

public class Md5CheckListener implements Md5CheckResultListener {
    public Md5CheckListener(MainViewModel viewModel) {
    }

    @Override
    public void onResult(boolean isSuccess) {
        LogUtil.d("MD5是否校验成功--->" + isSuccess);
    }
}
