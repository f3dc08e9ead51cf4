/*
 * Drives the audition screen. The audio in audioPath is mixed by FFmpeg into a timestamped
 * watermark MP3, then Base64-encoded and posted to the server when the user plays or exports.
 * startMix hands a task to AudioMixer and reports back through AuditionEvents, which the view
 * observes for the result path and for hiding progress. The play and export commands both require
 * the stored login flag and a non-empty audioPath, and differ only in the open flag passed to the
 * save observer. mergeTask is shared state that onDestroy cancels after deleting the working
 * files.
 */
package com.renriria.dubbing.ui.viewModel.voice;

import android.app.Application;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.arthenica.mobileffmpeg.Config;
import com.renriria.dubbing.bean.request.BaseRequest;
import com.renriria.dubbing.bean.request.FileSaveInfo;
import com.renriria.dubbing.bean.request.RequestInfo;
import com.renriria.dubbing.ui.activity.LoginOneKeyActivity;
import com.wellazo.mybase.base.BaseViewModel;
import com.wellazo.mybase.bus.RxBus;

import common.binding.BindingAdapters;
import app.network.api.HttpRepository;
import app.network.api.ResponseMapper;
import app.dubbing.voice.task.MakeAuditionMessageConsumer;
import app.dubbing.voice.task.SaveAuditionObserver;
import app.dubbing.audio.AudioMixer;
import app.dubbing.audio.GsonUtil;
import app.util.result.ResultCallback;
import app.util.result.ResultHolder;
import app.ffmpeg.MixListener;
import app.ffmpeg.FfmpegTask;
import app.callback.Action;
import app.callback.Notifier;
import app.net.HttpUtils;
import app.livedata.SingleEventLiveData;
import app.audio.player.PlayerHolder;
import app.base.kit.util.SpUtil;
import base.util.ToastUtil;
import app.log.core.LogUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MakeAuditionViewModel extends BaseViewModel {
    /**
     * Current FFmpeg task, set by startMix and mixAudio so onDestroy can cancel it, and reset to
     * null once cancelled.
     */
    public FfmpegTask mergeTask;
    /**
     * Closes the screen without uploading anything.
     */
    public Notifier cancelCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            finish();
        }
    });
    public Notifier playCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            // The login flag defaults to false, so a missing preference sends the user to the
            // one-key login screen instead of uploading.
            if (SpUtil.getInstance().preferences.getBoolean("LOGIN_STATUS", false)) {
                // An empty audioPath means no audition exists yet, and startMix also clears it on
                // failure, so the user is told to play the audition first.
                if (BindingAdapters.isNotEmpty(audioPath.get())) {
                    // Passes open = true through to SaveAuditionObserver; exportCommand is
                    // identical except that it passes false.
                    uploadAudio(MakeAuditionViewModel.this, true);
                } else {
                    ToastUtil.show("请先点击播放试听");
                }
            } else {
                startActivity(LoginOneKeyActivity.class, null);
            }
        }
    });
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> anchorName = new ObservableField<>();
    public ObservableField<String> description = new ObservableField<>();

    public ObservableField<String> backgroundMusicName = new ObservableField<>("无背景音乐");
    public ObservableField<String> textTime = new ObservableField<>("0");
    public ObservableField<String> musicTime = new ObservableField<>("1");
    public ObservableField<String> mainVolume = new ObservableField<>("0.9");
    public ObservableField<String> bgmVolume = new ObservableField<>("0.2");
    public ObservableField<String> anchorImage = new ObservableField<>("");
    public ObservableField<String> sourcePath = new ObservableField<>();
    public ObservableField<String> tempFilePath = new ObservableField<>();
    /**
     * Output path of the latest mix, set by startMix before mixing starts so that its success
     * callback can post it.
     */
    public ObservableField<String> watermarkPath = new ObservableField<>();
    /**
     * Input audio file, read by startMix and uploadAudio and deleted in onDestroy.
     */
    public ObservableField<String> audioPath = new ObservableField<>();

    public AuditionEvents events = new AuditionEvents();

    public Notifier exportCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            if (SpUtil.getInstance().preferences.getBoolean("LOGIN_STATUS", false)) {
                if (BindingAdapters.isNotEmpty(audioPath.get())) {
                    uploadAudio(MakeAuditionViewModel.this, false);
                } else {
                    ToastUtil.show("请先点击播放试听");
                }
            } else {
                startActivity(LoginOneKeyActivity.class, null);
            }
        }
    });

    public MakeAuditionViewModel(@NonNull Application application) {
        super(application);
        // ResultHolder messages from the app-wide RxBus are delivered on the main thread to
        // MakeAuditionMessageConsumer, and the subscription is registered through addDisposable.
        addDisposable(RxBus.getDefault().toObservable(ResultHolder.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MakeAuditionMessageConsumer(this)));
    }

    // Sends the audition file Base64-encoded to the server
    public static void uploadAudio(MakeAuditionViewModel model, boolean open) {
        // Runs before the file is read, so the player no longer holds the file during the upload.
        model.releaseAudio();
        // If reading or encoding throws, no save request is sent.
        String result = "";
        String audioPath = model.audioPath.get();
        try {
            File file = new File(audioPath);
            FileInputStream inputFile = new FileInputStream(file);
            // The whole file goes into one array sized from file.length(); a 3-byte file gives a
            // 3-byte buffer and 4 Base64 characters.
            byte[] buffer = new byte[(int) file.length()];
            inputFile.read(buffer);
            inputFile.close();
            // Base64.DEFAULT pads with '=' and wraps the output with line breaks every 76
            // characters.
            result = Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("保存失败");
            return;
        }
        FileSaveInfo fileSaveInfo = new FileSaveInfo(result, "1", "");

        LogUtil.debug("文件保存");
        RequestInfo requestInfo = new RequestInfo(model.application);
        BaseRequest<FileSaveInfo> request = new BaseRequest<>(requestInfo, fileSaveInfo);
        HttpRepository repository = HttpRepository.getInstance();
        // The request is serialized with Gson and wrapped by HttpUtils.encryptedBody for saveFile.
        // ResponseMapper maps the reply and applySchedulers is applied to the chain before
        // SaveAuditionObserver gets the model and the open flag.
        String json = GsonUtil.toJson(request);
        repository.applySchedulers(repository.apiService.saveFile(HttpUtils.encryptedBody(json)).map(new ResponseMapper(repository)))
                .subscribe(new SaveAuditionObserver(model, open));
    }

    @Override
    public void onDestroy() {
        // Deletes the input audio and then the temporary file if they exist; a null or empty path
        // skips that file.
        if (BindingAdapters.isNotEmpty(audioPath.get())) {
            File file = new File(audioPath.get());
            if (file.exists()) {
                file.delete();
            }
        }
        if (BindingAdapters.isNotEmpty(tempFilePath.get())) {
            File file = new File(tempFilePath.get());
            if (file.exists()) {
                file.delete();
            }
        }
        // Cancels the task and stops any running native FFmpeg command, then calls the listener's
        // onCancel itself. The reference is dropped, so a repeated call skips this block.
        if (mergeTask != null) {
            mergeTask.cancel(true);
            Config.nativeFFmpegCancel();
            if (mergeTask.listener != null) {
                mergeTask.listener.onCancel();
            }
            mergeTask = null;
        }
    }

    public void startMix() {
        AudioMixer.ensureAssetCopied(application);
        // Output goes to the external cache directory under dubbing/, named from a 14-digit
        // timestamp followed by watermark.mp3.
        String outputPath = application.getExternalCacheDir() + "/dubbing/" + createTimestamp() + "watermark.mp3";
        watermarkPath.set(outputPath);
        mergeTask = new FfmpegTask();
        ResultCallback callBack = new ResultCallback() {
            @Override
            public void onError(String s) {
                ToastUtil.show("合成失败");
                // Clearing audioPath on failure makes play and export refuse until a new audition
                // exists.
                audioPath.set("");
                events.hideProgressEvent.post(null);
            }

            @Override
            public void result(Object o) {
                // Posts the stored watermarkPath rather than the callback's argument; progress is
                // hidden on both outcomes.
                events.resultEvent.post(watermarkPath.get());
                events.hideProgressEvent.post(null);
            }
        };
        AudioMixer.mixAudio(application, audioPath.get(), outputPath, callBack, mergeTask);
    }

    /**
     * Creates a new FfmpegTask whose listener forwards only errors and the success output path to
     * callback, ignoring start, progress and cancel. The task replaces mergeTask so onDestroy can
     * cancel it.
     */
    public void mixAudio(String audioPath, ResultCallback callback) {
        FfmpegTask task = new FfmpegTask();
        mergeTask = task;
        task.listener = new MixListener() {
            @Override
            public void onError(String message) {
                callback.onError(message);
            }

            @Override
            public void onProgress(Integer progress) {
            }

            @Override
            public void onSuccess(String outPutPath) {
                callback.result(outPutPath);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onCancel() {

            }
        };

        task.execute(audioPath);
    }

    /**
     * Releases the shared player, so the audition file is no longer in use.
     */
    public void releaseAudio() {
        PlayerHolder.player.release();
    }

    public String createTimestamp() {
        Date currentTime = new Date();
        // The pattern yields 14 digits from year down to second in the default time zone, so names
        // created within the same second are equal.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        return formatter.format(currentTime);
    }

    /**
     * One-shot events for the view. resultEvent carries the mixed file path, hideProgressEvent has
     * no payload, and saveSuccessEvent is not posted by this class.
     */
    public class AuditionEvents {
        public SingleEventLiveData<String> resultEvent = new SingleEventLiveData<>();
        public SingleEventLiveData hideProgressEvent = new SingleEventLiveData();
        public SingleEventLiveData<String> saveSuccessEvent = new SingleEventLiveData<>();
    }
}
