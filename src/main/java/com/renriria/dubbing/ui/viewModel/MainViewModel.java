/*
 * Hosts the main screen's bottom navigation: the four tab handlers post their indexes to
 * tabEvents.tabIndex for the view, and a separate handler opens MakeVoiceActivity. The constructor
 * subscribes MainEventObserver to RxBus ResultHolder events on the main thread, and then sends a
 * version-update request whose result goes to VersionCheckObserver. showUpdateDialog configures
 * the UpdateAppUtils singleton from a VersionUpdateBean and starts it.
 */
package com.renriria.dubbing.ui.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.renriria.dubbing.R;
import com.renriria.dubbing.bean.request.BaseRequest;
import com.renriria.dubbing.bean.request.RequestInfo;
import com.renriria.dubbing.bean.request.VersionUpdateInfo;
import com.renriria.dubbing.bean.response.VersionUpdateBean;
import com.renriria.dubbing.ui.activity.voice.MakeVoiceActivity;
import com.wellazo.mybase.base.BaseViewModel;
import com.wellazo.mybase.bus.RxBus;
import com.wellazo.mybase.http.base.UserInfo;

import app.util.result.ResultHolder;
import app.network.api.HttpRepository;
import app.ui.viewmodel.listener.DownloadProgressListener;
import app.ui.viewmodel.listener.MainEventObserver;
import app.ui.viewmodel.listener.Md5CheckListener;
import app.ui.viewmodel.listener.VersionCheckObserver;
import app.ui.viewmodel.listener.VersionDialogBinder;
import app.dubbing.audio.GsonUtil;
import app.callback.Action;
import app.callback.Notifier;
import app.livedata.SingleEventLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import model.UiConfig;
import model.UpdateConfig;
import update.UpdateAppUtils;

public class MainViewModel extends BaseViewModel {

    public TabEvents tabEvents = new TabEvents();

    public class TabEvents {
        /**
         * Carries a single tab index per post. The handlers below post only 0 to 3.
         */
        public SingleEventLiveData<Integer> tabIndex = new SingleEventLiveData<>();

        public TabEvents() {
        }
    }

    /**
     * Starts visible. Nothing here changes it, so it stays true unless code holding this model
     * sets it.
     */
    public ObservableBoolean bottomBarVisible = new ObservableBoolean(true);

    public Notifier onTab0Click = new Notifier<>(new Action() {
        @Override
        public void call() {
            tabEvents.tabIndex.post(0);
        }
    });
    public Notifier onTab1Click = new Notifier<>(new Action() {
        @Override
        public void call() {
            tabEvents.tabIndex.post(1);
        }
    });
    public Notifier onTab2Click = new Notifier<>(new Action() {
        @Override
        public void call() {
            tabEvents.tabIndex.post(2);
        }
    });
    public Notifier onTab3Click = new Notifier<>(new Action() {
        @Override
        public void call() {
            tabEvents.tabIndex.post(3);
        }
    });
    public Notifier onMakeVoiceClick = new Notifier<>(new Action() {
        @Override
        public void call() {
            startActivity(MakeVoiceActivity.class, null);
        }
    });

    public MainViewModel(@NonNull Application application) {
        super(application);

        // The bus subscription is set up before the update request is sent.
        addSubscribe(RxBus.getDefault().toObservable(ResultHolder.class)//订阅rxbus事件
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MainEventObserver(this)));

        // 检查更新
        BaseRequest baseRequest = new BaseRequest(new RequestInfo(context, new UserInfo("","","")),
                new VersionUpdateInfo(context));
        // Sent once per construction of this model, with an empty UserInfo and the device
        // information built by VersionUpdateInfo.
        HttpRepository.getInstance().requestVersionUpdate(GsonUtil.toJson(baseRequest))
                .subscribe(new VersionCheckObserver(this));
    }

    /**
     * getIsForce must not be null, because calling equals on null throws. Only the exact string
     * "1" sets that flag. The three listeners are assigned before updater.update() is called.
     */
    public static void showUpdateDialog(MainViewModel model, VersionUpdateBean bean) {
        UpdateConfig updateConfig = new UpdateConfig();
        // Both the Wi-Fi check and the MD5 check are turned on. Md5CheckListener receives the MD5
        // result.
        updateConfig.checkWifi = true;
        updateConfig.needCheckMd5 = true;
        updateConfig.force = bean.getIsForce().equals("1");
        updateConfig.notifyImgRes = R.mipmap.ic_launcher;

        UiConfig uiConfig = new UiConfig();
        // "CUSTOM" together with dialog_update means VersionDialogBinder fills that layout through
        // the init-UI listener.
        uiConfig.uiType = "CUSTOM";
        uiConfig.customLayoutId = R.layout.dialog_update;
        // The updater is a shared singleton, so each call replaces the previous apk URL, configs
        // and listeners.
        UpdateAppUtils updater = UpdateAppUtils.getInstance();

        updater.apkUrl(bean.getAppUrl());
        updater.updateConfig(updateConfig);
        updater.uiConfig(uiConfig);
        updater.setOnInitUiListener(new VersionDialogBinder(model, bean));
        updater.setMd5CheckResultListener(new Md5CheckListener(model));
        updater.setUpdateDownloadListener(new DownloadProgressListener(model));
        updater.update();
    }
}
