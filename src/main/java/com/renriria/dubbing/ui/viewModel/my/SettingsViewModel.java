/*
 * Backs the settings screen: closing it, opening the about page, firing a clear-cache event and
 * checking for a new app version. checkUpdateCommand shows loading and posts a version request,
 * and SettingsVersionObserver receives the result. startUpdate is a static step. It configures the
 * shared UpdateAppUtils instance with the server's download URL and force flag, a custom dialog
 * layout and listeners tied to this view model, and then starts the update.
 */
package com.renriria.dubbing.ui.viewModel.my;

import android.app.Application;

import com.renriria.dubbing.R;
import com.renriria.dubbing.bean.request.BaseRequest;
import com.renriria.dubbing.bean.request.RequestInfo;
import com.renriria.dubbing.bean.request.VersionUpdateInfo;
import com.renriria.dubbing.bean.response.VersionUpdateBean;
import com.renriria.dubbing.ui.activity.my.AboutUsActivity;
import com.wellazo.mybase.base.BaseViewModel;
import com.wellazo.mybase.http.base.UserInfo;

import app.network.api.HttpRepository;
import app.viewmodel.my.observer.SettingsDownloadListener;
import app.viewmodel.my.observer.SettingsMd5CheckListener;
import app.viewmodel.my.observer.SettingsVersionDialogBinder;
import app.viewmodel.my.observer.SettingsVersionObserver;
import app.dubbing.audio.GsonUtil;
import app.callback.Action;
import app.callback.Notifier;
import app.livedata.SingleEventLiveData;

import model.UiConfig;
import model.UpdateConfig;

import update.UpdateAppUtils;

//设置界面
public class SettingsViewModel extends BaseViewModel {

    public SettingsEvents events = new SettingsEvents();

    public SettingsViewModel(Application application) {
        super(application);
    }

    public Notifier closeCommand = new Notifier(new Action() {
        @Override
        public void call() {
            finish();
        }
    });

    public Notifier clearCacheCommand = new Notifier(new Action() {
        @Override
        public void call() {
            // This only fires the clear-cache event, and whatever observes it decides what to do.
            events.clearCacheEvent.setValue(null);
        }
    });

    public Notifier aboutUsCommand = new Notifier(new Action() {
        @Override
        public void call() {
            startActivity(AboutUsActivity.class, null);
        }
    });

    public Notifier checkUpdateCommand = new Notifier(new Action() {
        @Override
        public void call() {
            showLoading();
            // The request carries a UserInfo of three empty strings, so the version check is sent
            // without user details, along with a VersionUpdateInfo built from the context.
            BaseRequest<VersionUpdateInfo> baseRequest = new BaseRequest<>(
                    new RequestInfo(context, new UserInfo("", "", "")),
                    new VersionUpdateInfo(context));
            // The observer receives this view model so it can act on the response.
            HttpRepository.getInstance().requestVersionUpdate(GsonUtil.toJson(baseRequest)).subscribe(new SettingsVersionObserver(SettingsViewModel.this));
        }
    });


    public class SettingsEvents {
        /**
         * clearCacheCommand fires this with null, so it carries no data.
         */
        public SingleEventLiveData clearCacheEvent = new SingleEventLiveData();
    }

    // configures the updater with the custom dialog layout and starts the update
    public static void startUpdate(SettingsViewModel viewModel, VersionUpdateBean updateBean) {
        UpdateConfig updateConfig = new UpdateConfig();
        // Both checks are switched on here; the MD5 result is reported through
        // SettingsMd5CheckListener below.
        updateConfig.checkWifi = true;
        updateConfig.needCheckMd5 = true;
        // The update is forced only when isForce is exactly "1". Any other value, such as "0",
        // gives an optional update, and a null isForce throws here.
        updateConfig.force = updateBean.getIsForce().equals("1");
        updateConfig.notifyImgRes = R.mipmap.ic_launcher;

        UiConfig uiConfig = new UiConfig();
        // The "CUSTOM" type pairs with customLayoutId, dialog_update, and the init-UI listener
        // below is handed that dialog.
        uiConfig.uiType = "CUSTOM";
        uiConfig.customLayoutId = R.layout.dialog_update;

        UpdateAppUtils updater = UpdateAppUtils.getInstance();
        // The APK URL is taken straight from the server response.
        updater.apkUrl(updateBean.getAppUrl());
        updater.uiConfig(uiConfig);
        updater.updateConfig(updateConfig);

        // The updater is one shared instance, so each call replaces the listeners set by an earlier
        // one. They are set before updater.update() runs.
        updater.setOnInitUiListener(new SettingsVersionDialogBinder(viewModel, updateBean));
        updater.setMd5CheckResultListener(new SettingsMd5CheckListener(viewModel));
        updater.setUpdateDownloadListener(new SettingsDownloadListener(viewModel));
        updater.update();
    }
}
