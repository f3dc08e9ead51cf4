/*
 * Backs the finished-dubbing screen: batch-delete and select-all toggles, a two-tab switch, and
 * loading, deleting, downloading and playing or sharing finished audio. loadSynthesisList fetches
 * the list through the encrypted HttpRepository API, publishes it to dubListEvent and caches it
 * under "synthesisVoice_key", which loadFromCache reads on failure. downloadAndPlay writes
 * videoPath and watermarkPath first, and its download listener and deleteCachedFile read those
 * fields later. A second call before the first finishes therefore changes the paths the first will
 * use. onDestroy removes the downloaded file and cancels any FfmpegTask held in synthesisTask.
 */
package com.renriria.dubbing.ui.viewModel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.arthenica.mobileffmpeg.Config;
import com.renriria.dubbing.bean.request.BaseRequest;
import com.renriria.dubbing.bean.request.FinishedDeleteInfo;
import com.renriria.dubbing.bean.request.FinishedInfo;
import com.renriria.dubbing.bean.request.RequestInfo;
import com.renriria.dubbing.bean.response.DubFinishBean;
import com.renriria.dubbing.bean.response.DubFinishListBean;
import com.wellazo.mybase.base.BaseViewModel;
import com.wellazo.mybase.bus.RxBus;
import com.wellazo.mybase.http.base.BaseResponse;

import app.network.api.HttpRepository;
import app.network.api.ResponseMapper;
import app.util.result.ResultHolder;
import app.ui.viewmodel.listener.FinishedEventConsumer;
import app.ui.viewmodel.listener.FinishedPlayCallback;
import app.dubbing.audio.AudioMixer;
import app.dubbing.audio.ACache;
import app.dubbing.audio.GsonUtil;
import common.binding.BindingAdapters;
import app.callback.Action;
import app.callback.Notifier;
import app.livedata.SingleEventLiveData;
import app.net.BaseObserver;
import app.net.HttpUtils;
import app.download.DownloadClient;
import app.download.DownloadListener;
import base.util.ToastUtil;
import app.log.core.LogUtil;
import app.ffmpeg.FfmpegTask;
import app.audio.player.PlayerHolder;
import app.audio.player.core.AudioPlayer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class FragmentFinishedViewModel extends BaseViewModel {
    /**
     * Set once in the constructor; it holds the last successful finished list between loads.
     */
    public ACache cache;

    public ObservableBoolean isAllTab = new ObservableBoolean(true);
    public ObservableBoolean allTabChecked = new ObservableBoolean(false);
    public ObservableBoolean doneTabChecked = new ObservableBoolean(false);
    /**
     * isAllTab marks which tab is current, and tabChecked mirrors the checked flag of that tab.
     * The two tab commands copy allTabChecked or doneTabChecked into it but never write those
     * flags.
     */
    public ObservableBoolean tabChecked = new ObservableBoolean(false);

    public ObservableField<String> batchDeleteText = new ObservableField<>("批量删除");
    public ObservableBoolean batchMode = new ObservableBoolean(true); // true代表的是进入的是 批量删除的操作， false代表 已经完成的状态

    /**
     * From the initial true, a tap gives false, "完成", a ResultHolder with 3004 and tabEvent false;
     * the next tap restores "批量删除", 3003 and true.
     */
    public Notifier toggleBatchCommand = new Notifier(new Action() {
        @Override
        public void call() {

            //判断是否有在播放的
            AudioPlayer audioPlayer = PlayerHolder.player;

            // PlayerHolder.player must be non-null. While it plays, the method returns before
            // batchMode, the label, the bus post or tabEvent change.
            if (audioPlayer.isPlaying()) {
                ToastUtil.show("请先暂停播放");
                return;
            }
            //需要批量删除了
            batchMode.set(!batchMode.get());  //取反
            //根据当前状态，改变显示
            if (batchMode.get()) {
                batchDeleteText.set("批量删除");
                RxBus.getDefault().post(new ResultHolder(3003));
            } else {
                //完成状态
                batchDeleteText.set("完成");
                RxBus.getDefault().post(new ResultHolder(3004));
            }
            //发送事件
            uiState.tabEvent.setValue(batchMode.get());
        }
    });


    /**
     * Switching tabs only updates isAllTab and tabChecked; no list is reloaded and no event fires.
     */
    public Notifier allTabCommand = new Notifier(new Action() {
        @Override
        public void call() {
            isAllTab.set(true);
            tabChecked.set(allTabChecked.get());
        }
    });
    public Notifier doneTabCommand = new Notifier(new Action() {
        @Override
        public void call() {
            isAllTab.set(false);
            tabChecked.set(doneTabChecked.get());
        }
    });

    public ObservableField<String> selectAllText = new ObservableField<>("全选");
    public ObservableBoolean allSelected = new ObservableBoolean(false);

    /**
     * From the initial false, the first tap gives true, "取消全选" and selectAllEvent true.
     */
    public Notifier toggleSelectAllCommand = new Notifier(new Action() {
        @Override
        public void call() {
            //修改状态
            allSelected.set(!allSelected.get());
            //根据当前的全选，改变 全选的按钮的显示
            selectAllText.set(allSelected.get() ? "取消全选" : "全选");
            //发送全选的事件
            uiState.selectAllEvent.setValue(allSelected.get());
        }
    });

    /**
     * No count is computed here; only a valueless signal goes to selectedCountEvent.
     */
    public Notifier selectedCountCommand = new Notifier(new Action() {
        @Override
        public void call() {
            LogUtil.debug("选中的数量---》");
            uiState.selectedCountEvent.setValue(null);
        }
    });


    /**
     * The commands above reach uiState only inside call(), after construction has assigned it.
     */
    public FinishedUiState uiState = new FinishedUiState();

    public class FinishedUiState {
        public SingleEventLiveData<Boolean> tabEvent = new SingleEventLiveData<>();
        public SingleEventLiveData<Boolean> selectAllEvent = new SingleEventLiveData<>();
        public SingleEventLiveData<List<DubFinishBean>> dubListEvent = new SingleEventLiveData<>();
        public SingleEventLiveData<List<DubFinishBean>> doneListEvent = new SingleEventLiveData<>();
        public SingleEventLiveData selectedCountEvent = new SingleEventLiveData<>();

        /**
         * Both carry a local .mp3 path chosen in downloadAndPlay; isMine decides which of the two
         * receives it.
         */
        public SingleEventLiveData<String> playEvent = new SingleEventLiveData<>();
        public SingleEventLiveData<String> shareEvent = new SingleEventLiveData<>();
        public SingleEventLiveData refreshEvent = new SingleEventLiveData();
        public SingleEventLiveData moreEvent = new SingleEventLiveData();
    }

    public FragmentFinishedViewModel(Application application) {
        super(application);
        cache = ACache.get(application);
        //注册全局事件
        addSubscribe(RxBus.getDefault().toObservable(ResultHolder.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new FinishedEventConsumer(this)));
    }

    public Notifier loadCommand = new Notifier(new Action() {
        @Override
        public void call() {
            loadSynthesisList();
        }
    });

    /**
     * No further page is requested: any load-more tap shows the toast and fires moreEvent.
     */
    public Notifier loadMoreCommand = new Notifier(new Action() {
        @Override
        public void call() {
            ToastUtil.show("没有更多了");
            uiState.moreEvent.setValue(null);
        }
    });

    /**
     * Sends a single id. On a failed status, the server's getStatus().getErrMsg() becomes the
     * toast text.
     */
    public void deleteDub(String id) {
        LogUtil.debug("---------------------删除-》" + id);
        // The dialog is dismissed in onNext on both the success and failure branches, and in
        // onError. On success the list is reloaded from the server.
        showDialog();
        RequestInfo requestInfo = new RequestInfo(context);
        FinishedDeleteInfo deleteInfo = new FinishedDeleteInfo(id);
        BaseRequest<FinishedDeleteInfo> req = new BaseRequest<>(requestInfo, deleteInfo);
        HttpRepository repository = HttpRepository.getInstance();
        String json = GsonUtil.toJson(req);
        repository.applySchedulers(repository.apiService.deleteFinishedProduct(HttpUtils.encryptedBody(json))
                .map(new ResponseMapper(repository)))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        LogUtil.debug("删除合成配音-->" + baseResponse.isSuccess());
                        if (baseResponse.isSuccess()) {
                            ToastUtil.show("删除成功");
                            loadSynthesisList();
                        } else {
                            ToastUtil.show(baseResponse.getStatus().getErrMsg());
                        }

                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                });
    }

    /**
     * A missing cache shows "获取失败" instead of leaving the list untouched silently. refreshEvent
     * fires in both cases, so the refresh animation stops either way.
     */
    public static void loadFromCache(FragmentFinishedViewModel model) {
//判断是缓存是否存在
        if (model.cache.getObject("synthesisVoice_key") != null) {
//有缓存就拿缓存
            List<DubFinishBean> synthesisVoice = (List<DubFinishBean>) model.cache.getObject("synthesisVoice_key");
            model.uiState.dubListEvent.setValue(synthesisVoice);
        } else {
            ToastUtil.show("获取失败");
        }
        model.uiState.refreshEvent.setValue(null);
    }

    /**
     * Both hold .mp3 paths under the external cache dir. They are overwritten on every
     * downloadAndPlay call and read later by the download listener and deleteCachedFile.
     */
    public ObservableField<String> videoPath = new ObservableField<>();
    public ObservableField<String> watermarkPath = new ObservableField<>();

    /**
     * hasPaid chooses the file and isMine chooses the event. For name "abc", the paid file is
     * <externalCacheDir>/download/abc.mp3 and the unpaid file is
     * <externalCacheDir>/watermark/abc.mp3. isMine sends the path to playEvent; otherwise it goes
     * to shareEvent.
     */
    public void downloadAndPlay(String url, String name, boolean isMine, boolean hasPaid) {
        // Both paths are computed before any check, so they change even when the file already
        // exists and nothing is downloaded.
        videoPath.set(context.getExternalCacheDir() + "/download/" + name + ".mp3");
        watermarkPath.set(context.getExternalCacheDir() + "/watermark/" + name + ".mp3");
        //目录不存在的话，创建一个
        File file = new File(context.getExternalCacheDir() + "/watermark");
        // Only the watermark directory is created here. mkdir makes a single level, and its result
        // is not checked.
        if (!file.exists()) {
            file.mkdir();
        }
        //如果已经存在了，就不下载了
        if (hasPaid) {
            // An existing paid file is used straight away, and the method returns with no dialog
            // shown.
            if (new File(videoPath.get()).exists()) {
                if (isMine) {
                    LogUtil.debug("已经付费");
                    uiState.playEvent.setValue(videoPath.get());
                } else {
                    //文件是存在的，不下载了
                    uiState.shareEvent.setValue(videoPath.get());
                }
                return;
            }
        } else {
            // For unpaid audio only the watermarked file counts. If download/abc.mp3 exists but
            // watermark/abc.mp3 does not, the audio is downloaded again and remixed.
            if (new File(watermarkPath.get()).exists()) {
                if (isMine) {
                    LogUtil.debug("已经添加水印");
                    uiState.playEvent.setValue(watermarkPath.get());
                } else {
                    uiState.shareEvent.setValue(watermarkPath.get());
                }
                return;
            }
        }
        //不存在需要进行网络 下载
        LogUtil.debug("开始下载并显示dialog");

        showDialog();
        // The download lands at download/<name>.mp3, the same path as videoPath, whatever hasPaid
        // is.
        DownloadClient
                .getInstance()
                .download(url, new DownloadListener(context.getExternalCacheDir() + "/download/", name + ".mp3") {
                    @Override
                    public void onProgress(long currentLength, long contentLength) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closes the dialog opened above; no event is fired on failure.
                        ToastUtil.show("播放失败");
                        dismissDialog();
                    }

                    @Override
                    public void onNext(Object o) {

                        // A paid download is used as is and the dialog closes here.
                        if (hasPaid) {
                            if (isMine) {
                                uiState.playEvent.setValue(videoPath.get());
                            } else {
                                uiState.shareEvent.setValue(videoPath.get());
                            }
                            dismissDialog();
                        } else {
                            //下载成功后，开始混合音频
                            String sourcePath = videoPath.get();
                            // sourcePath and targetPath are read from the fields when onNext runs,
                            // not when downloadAndPlay was called.
                            String targetPath = watermarkPath.get();
                            AudioMixer.ensureAssetCopied(context);

                            // Stored in synthesisTask so onDestroy can cancel the mix. This branch
                            // does not call dismissDialog itself.
                            synthesisTask = new FfmpegTask();
                            FinishedPlayCallback callback = new FinishedPlayCallback(FragmentFinishedViewModel.this, isMine);
                            AudioMixer.mixAudio(context, sourcePath, targetPath, callback, synthesisTask);
                        }

                    }
                });

    }

    public void loadSynthesisList() {
        RequestInfo requestInfo = new RequestInfo(context);
        FinishedInfo finishedInfo = new FinishedInfo("1");
        BaseRequest<FinishedInfo> req = new BaseRequest<>(requestInfo, finishedInfo);
        LogUtil.debug("合成配音-->" + GsonUtil.toJson(req));
        HttpRepository repository = HttpRepository.getInstance();
        String json = GsonUtil.toJson(req);
        repository.applySchedulers(repository.apiService.getFinishedProductList(HttpUtils.encryptedBody(json))
                .map(new ResponseMapper(repository)))
                .subscribe(new BaseObserver<BaseResponse<DubFinishListBean>>() {
                    @Override
                    public void onNext(BaseResponse<DubFinishListBean> baseResponse) {
                        LogUtil.debug("合成配音-->" + baseResponse.isSuccess());

                        // Any non-success status falls back to the cache, so the screen shows the
                        // last stored list, or a toast if there is none, and the refresh still
                        // stops.
                        if (baseResponse.isSuccess()) {
                            uiState.dubListEvent.setValue(baseResponse.getDataInfo().getDubinfos());
                            // The list is cast at runtime, so it must be Serializable or the cast
                            // throws ClassCastException before it is cached.
                            cache.putObject("synthesisVoice_key", (Serializable) baseResponse.getDataInfo().getDubinfos());
                            //关闭下拉加载的动画
                            uiState.refreshEvent.setValue(null);
                        } else {
                            loadFromCache(FragmentFinishedViewModel.this);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadFromCache(FragmentFinishedViewModel.this);
                    }
                });
    }


    /**
     * Set only in the unpaid branch of downloadAndPlay. Each new mix replaces the reference, and
     * onDestroy cancels whichever task it holds.
     */
    public FfmpegTask synthesisTask;

    /**
     * 删除缓存的文件
     */
    public final void deleteCachedFile() {
        // Only the videoPath file is removed and the watermarked copy stays. Next time an unpaid
        // item plays from watermark/ while a paid one is downloaded again.
        if (BindingAdapters.isNotEmpty(videoPath.get())) {
            File file = new File(videoPath.get());
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Deletes the downloaded file first, then tears down any FFmpeg mix in progress.
     */
    @Override
    public void onDestroy() {


        //删除缓存的本地文件
        deleteCachedFile();
        //取消任务和文件处理
        if (synthesisTask != null) {
            // cancel(true) cancels the task, and Config.nativeFFmpegCancel stops the running
            // native FFmpeg command. The session is released when present, and the field is
            // cleared so a later call skips this block.
            synthesisTask.cancel(true);
            Config.nativeFFmpegCancel();
            if (synthesisTask.session != null) {
                synthesisTask.session.release();
            }
            synthesisTask = null;
        }
    }
}
