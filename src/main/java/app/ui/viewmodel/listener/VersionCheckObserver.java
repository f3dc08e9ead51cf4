/*
 * Compares the server's version answer with the installed app and opens the update dialog on the
 * main view model only when the server's version is higher. Errors get only BaseObserver's
 * handling, and a failed response is dropped without any message.
 */
package app.ui.viewmodel.listener;

import com.renriria.dubbing.bean.response.VersionUpdateBean;
import com.renriria.dubbing.ui.viewModel.MainViewModel;
import com.wellazo.mybase.http.base.BaseResponse;

import app.net.BaseObserver;
import app.log.core.LogUtil;
import common.binding.BindingAdapters;
import io.reactivex.disposables.Disposable;

public class VersionCheckObserver extends BaseObserver {
    public final MainViewModel viewModel;

    public VersionCheckObserver(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        viewModel.addDisposable(disposable);
    }

    @Override
    public void onNext(Object t) {
        BaseResponse<VersionUpdateBean> response = (BaseResponse<VersionUpdateBean>) t;

        if (response.isSuccess()) {
            String versionCode = response.getDataInfo().getAppVer();
            try {
                // appVer must be a plain integer. With an installed version code of 12, "13" opens
                // the dialog and "12" does not. A value like "1.3" makes parseInt throw, and the
                // catch below prints that and shows nothing.
                int versionCodeInt = Integer.parseInt(versionCode);
                int oldVersionCode = BindingAdapters.getVersionCode(viewModel.context);
                LogUtil.d("oldVersionCode----->" + oldVersionCode);
                LogUtil.d("versionCode----->" + versionCodeInt);
                if (oldVersionCode < versionCodeInt)
                    MainViewModel.showUpdateDialog(viewModel, response.getDataInfo());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
