/*
 * Runs a manual version check from the settings screen. Loading is hidden as soon as a response or
 * an error arrives. A higher server version starts the update through SettingsViewModel, and every
 * other outcome of a response tells the user the app is already up to date.
 */
package app.viewmodel.my.observer;

import com.renriria.dubbing.bean.response.VersionUpdateBean;
import com.renriria.dubbing.ui.viewModel.my.SettingsViewModel;
import com.wellazo.mybase.http.base.BaseResponse;

import app.net.BaseObserver;
import base.util.ToastUtil;
import common.binding.BindingAdapters;
import io.reactivex.disposables.Disposable;

public class SettingsVersionObserver extends BaseObserver {
    public final SettingsViewModel viewModel;

    public SettingsVersionObserver(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.hideLoading();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        viewModel.addDisposable(disposable);
    }

    @Override
    public void onNext(Object t) {
        BaseResponse<VersionUpdateBean> response = (BaseResponse<VersionUpdateBean>) t;
        viewModel.hideLoading();
        if (response.isSuccess()) {
            String versionCode = response.getDataInfo().getAppVer();
            try {
                // With an installed version code of 12, appVer "13" starts the update, while "12"
                // or "11" shows the up-to-date toast. A non-integer such as "1.3" throws in
                // parseInt and gets the same toast from the catch.
                int versionCodeInt = Integer.parseInt(versionCode);
                int oldVersionCode = BindingAdapters.getVersionCode(viewModel.context);

                if (oldVersionCode < versionCodeInt)
                    SettingsViewModel.startUpdate(viewModel, response.getDataInfo());
                else
                    ToastUtil.show("已经是最新版本");
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show("已经是最新版本");
            }
        } else {
            ToastUtil.show("已经是最新版本");
        }
    }
}
