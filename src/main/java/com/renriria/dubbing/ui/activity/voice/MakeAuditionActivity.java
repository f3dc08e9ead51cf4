/*
 * Turns the passed text into speech with the iFlytek SpeechSynthesizer, has the view model convert
 * the PCM output to MP3, and plays the result through the shared PlayerHolder.player with a seek
 * bar and a time label. initView copies the text, voice, delays, volumes and speed from intent
 * extras into fields, the view model and the synthesizer parameters. Tapping the cover either
 * toggles playback of an existing watermarkPath or shows a loading dialog and synthesizes to a new
 * .pcm file. onCompleted then starts the conversion, and the view model's resultEvent closes the
 * dialog and starts playback. saveSuccessEvent opens PayCenterActivity with an order description
 * built from the text.
 */
package com.renriria.dubbing.ui.activity.voice;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.viewModel.voice.MakeAuditionViewModel;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.msc.util.log.DebugLog;
import com.wellazo.mybase.base.BaseActivity;

import app.audio.player.PlayerHolder;
import app.audio.player.core.AudioPlayer;
import common.binding.BindingAdapters;
import app.databinding.MakeAuditionBinding;
import app.pay.wxapi.MakeAuditionListener;
import app.ui.dialog.ContentDialog;
import app.dubbing.voice.task.MakeAuditionConvertCallback;
import app.log.core.LogUtil;
import base.util.ToastUtil;

import java.text.MessageFormat;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public class MakeAuditionActivity extends BaseActivity<MakeAuditionBinding, MakeAuditionViewModel> {

    /**
     * Static so the static ProgressHandler can reach them. Both are set in initView, so progress
     * messages must not arrive before that.
     */
    public static TextView timeText;
    public static SeekBar progressBar;
    public Timer timer;
    public TimerTask timerTask;
    public ContentDialog loadingDialog;
    public String anchorName = "", anchorCode = "", anchorImage = "";
    public int textTime = 0, musicTime = 0;
    /**
     * These defaults hold only until initView, which falls back to 90 for anchorVolume, 30 for
     * backgroundVolume and the current 50 for speakingRate when an extra is missing.
     */
    public int anchorVolume = 50;
    public int backgroundVolume = 50;
    public int speakingRate = 50;
    public String backgroundMusicPath = "";
    public String backgroundMusicName = "";

    public String content = "";

    public SpeechSynthesizer synthesizer;

    /**
     * Overwritten at each synthesis start and read in onCompleted, so a completion converts the
     * file of the latest synthesis request.
     */
    public String pcmPath = "";
    public String engineType = "cloud";
    /**
     * Tracks the state togglePlayback last set, not the player itself. onPause resets it to false,
     * and it decides whether the next toggle plays or pauses.
     */
    public boolean isPlaying = false;
    /**
     * Built with the no-argument Handler constructor while the activity is constructed on the main
     * thread, so it handles messages on the main looper, where views may be changed. msg.arg1
     * serves both as seek-bar progress and as the value for the mm:ss label.
     */
    public ProgressHandler progressHandler = new ProgressHandler();

    public static class ProgressHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            progressBar.setProgress(msg.arg1);
            timeText.setText(BindingAdapters.formatTime(msg.arg1, "mm:ss"));
        }
    }

    // 合成监听器
    public SynthesizerListener synthesizerListener = new SynthesizerListener() {
        //会话结束回调接口，没有错误时，error为null
        @Override
        public void onCompleted(final SpeechError error) {
            LogUtil.log("oncompleted");
            LogUtil.log("error--" + "->" + error);
            // A null error means synthesis finished writing the .pcm file at pcmPath. Any error
            // instead shows its description and closes the loading dialog without converting.
            if (error == null) {
                LogUtil.log("转换完成" + "转换完成," + audioBuffers.size());
                // 将合成的pcm转换为mp3
                MakeAuditionViewModel model = viewModel;
                String path = pcmPath;
                LogUtil.log("需要转换的pcm路径--->" + path);
                // The MP3 target is a timestamped name in the external cache's dubbing folder,
                // stored in tempFilePath before the command is built from it.
                model.tempFilePath.set(model.context.getExternalCacheDir() + "/dubbing/" + model.createTimestamp() + "replace.mp3");
                LogUtil.log("目标转换后的路径--->" + model.tempFilePath.get());
                // The arguments are in ffmpeg form: raw signed 16-bit little-endian mono PCM at 16
                // kHz goes in, and libmp3lame at quality 2 comes out, with -y overwriting an
                // existing target. MakeAuditionConvertCallback receives the outcome along with the
                // view model.
                model.mixAudio(MessageFormat.format(" -y -ac 1 -ar 16000 -f s16le -i \"{0}\" -c:a libmp3lame -q:a 2 {1}", path,
                        model.tempFilePath.get()), new MakeAuditionConvertCallback(model));
            } else {
                ToastUtil.show(error.getPlainDescription(true));
                dismissLoadingDialog(MakeAuditionActivity.this);
            }
        }

        //会话事件回调接口
        @Override
        public void onEvent(final int eventType, final int arg1, final int arg2, final Bundle eventData) {
            //获取与云端的会话id
            if (20001 == eventType) {
                LogUtil.log("session id =" + eventData.getString("session_id"));
            }
            LogUtil.log("session id =" + eventData.getString("session_id"));
            //在线合成音频流数据
            if (21001 == eventType) {
                // Chunks delivered under event 21001 are appended to audioBuffers, whose size
                // onCompleted only logs.
                final byte[] buf = eventData.getByteArray("buffer");
                audioBuffers.add(buf);
            }
        }

        //缓存进度回调接口
        @Override
        public void onBufferProgress(final int percent, final int beginPos, final int endPos, final String info) {
        }

        //开始播放回调接口
        @Override
        public void onSpeakBegin() {
            ToastUtil.show("开始播放");
        }

        //暂停播放回调接口
        @Override
        public void onSpeakPaused() {
            ToastUtil.show("暂停播放");
        }

        //播放进度回调接口，beginPos为播放音频在文本中的起始位置，endPos为结束位置
        @Override
        public void onSpeakProgress(final int percent, final int beginPos, final int endPos) {
            // Rebuilds the text on every call and colours only the span from beginPos to endPos
            // red, so earlier highlights are not kept.
            SpannableStringBuilder style = new SpannableStringBuilder(content);
            style.setSpan(new BackgroundColorSpan(Color.RED), beginPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.titleText.setText(style);//设置标题样式
        }

        //恢复播放回调接口
        @Override
        public void onSpeakResumed() {
            ToastUtil.show("继续播放");
        }
    };
    public InitListener initListener = new InitListener() {
        @Override
        public void onInit(final int code) {
            LogUtil.log("InitListener init() code = " + code);
            // Any code other than 0 is reported as an initialisation failure; 0 is taken as
            // success.
            if (code != 0) {
                ToastUtil.show("初始化失败,错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };
    public Vector<byte[]> audioBuffers = new Vector<>();

    @Override
    public int getLayoutId(final Bundle savedInstanceState) {
        return R.layout.activity_make_audition;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 销毁合成对象
        if (null != synthesizer) {
            // Speaking is stopped before the synthesizer is destroyed, and the shared player is
            // then released.
            synthesizer.stopSpeaking();
            synthesizer.destroy();
        }
        AudioPlayer player = PlayerHolder.player;
        player.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        AudioPlayer player = PlayerHolder.player;
        // Leaving the screen pauses the shared player, shows it as paused, and cancels and drops
        // the timer and its task.
        player.pause();
        isPlaying = false;
        binding.coverImage.setImageResource(R.mipmap.stop_icon_norml);
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void initView() {
        AudioPlayer player = PlayerHolder.player;
        player.startProgressTimer(200, true);
        timeText = findViewById(R.id.time_text);
        progressBar = findViewById(R.id.progress);

        // 设置日志开关。
        DebugLog.setShowLog(true);
        synthesizer = SpeechSynthesizer.createSynthesizer(this, initListener);

        MakeAuditionListener listener = new MakeAuditionListener(this);
        // Registered under "path", replacing the listener of an earlier audition screen.
        player.listeners.put("path", listener);

        content = getIntent().getStringExtra("content");
        backgroundMusicPath = getIntent().getStringExtra("backgroundMusicPath");
        backgroundMusicName = getIntent().getStringExtra("backgroundMusicName");
        viewModel.sourcePath.set(backgroundMusicPath);
        anchorName = getIntent().getStringExtra("anchorName");
        anchorCode = getIntent().getStringExtra("anchorCode");
        LogUtil.log("发音人--->" + anchorName);
        viewModel.anchorName.set(anchorName);
        textTime = getIntent().getIntExtra("textTime", 0);
        viewModel.textTime.set(textTime + "");
        LogUtil.log("文字延迟---》" + viewModel.textTime.get());
        // Intent defaults are textTime 0 and musicTime 2; each value is also pushed to the view
        // model as a string.
        musicTime = getIntent().getIntExtra("musicTime", 2);
        viewModel.musicTime.set(musicTime + "");
        LogUtil.log("背景音乐续播---》" + viewModel.musicTime.get());
        anchorVolume = getIntent().getIntExtra("anchorVolume", 90);
        // The view model gets the volume divided by 50 as text: 90 becomes "1.8", 50 becomes
        // "1.0", and the background default of 30 becomes "0.6".
        viewModel.mainVolume.set((anchorVolume / 50f) + "");
        LogUtil.log("主播音量---》" + viewModel.mainVolume.get());
        backgroundVolume = getIntent().getIntExtra("resultBarBackgroundVolume", 30);
        viewModel.bgmVolume.set((backgroundVolume / 50f) + "");
        LogUtil.log("背景音量---》" + viewModel.bgmVolume.get());
        speakingRate = getIntent().getIntExtra("speakingRate", speakingRate);
        viewModel.title.set(content);
        LogUtil.log("语速---》" + viewModel.title.get());
        if (BindingAdapters.isNotEmpty(backgroundMusicName)) {
            viewModel.backgroundMusicName.set(backgroundMusicName);
        }
        if (BindingAdapters.isNotEmpty(content)) {
            // The description is at most the first 6 characters, so "Hello world" gives "Hello ".
            if (content.length() < 6) {
                viewModel.description.set(content);
            } else {
                viewModel.description.set(content.substring(0, 6));
            }
        }
        anchorImage = getIntent().getStringExtra("anchorsImg");
        viewModel.anchorImage.set(anchorImage);


        synthesizer.setParameter("params", null);

        // 根据合成引擎设置相应参数
        if (engineType.equals("cloud")) {
            synthesizer.setParameter("engine_type", "cloud");
            synthesizer.setParameter("tts_data_notify", "1");
            // 设置在线合成发音人
            synthesizer.setParameter("voice_name", anchorCode);
            //设置合成语速
            synthesizer.setParameter("speed", speakingRate + "");
            //设置合成音调
            synthesizer.setParameter("pitch", "50");
            // The synthesizer gets the raw anchorVolume, not the divided value passed to the view
            // model.
            synthesizer.setParameter("volume", anchorVolume + "");

        } else {
            synthesizer.setParameter("engine_type", "local");
            // 设置本地合成发音人
            synthesizer.setParameter("voice_name", "");
        }
        // 设置播放器音频流类型
        synthesizer.setParameter("stream_type", "3");
        // 设置播放合成音频时不打断音乐播放
        synthesizer.setParameter("request_audio_focus", "false");
        binding.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // An existing watermarkPath is played or paused without synthesizing again;
                // otherwise a new synthesis starts.
                if (BindingAdapters.isNotEmpty(viewModel.watermarkPath.get())) {
                    // 有就直接播放
                    togglePlayback(MakeAuditionActivity.this, viewModel.watermarkPath.get());
                } else {
                    // The dialog is created once and reused, and it is shown only when hidden so
                    // repeat taps do not stack it. It stays up until onCompleted reports an error,
                    // hideProgressEvent or resultEvent fires, or synthesis fails to start.
                    if (loadingDialog == null) { // 开始合成声音
                        loadingDialog = new ContentDialog(MakeAuditionActivity.this);
                    }
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    pcmPath = MakeAuditionActivity.this.getExternalCacheDir() + "/dubbing/" + viewModel.createTimestamp() + ".pcm";
                    final int code = synthesizer.synthesizeToUri(content, pcmPath, synthesizerListener);
                    LogUtil.log("content-----》" + content);
                    // A non-zero return means the request did not start, so the dialog is closed
                    // at once.
                    if (code != 0) {
                        ToastUtil.show("语音合成失败,错误码: " + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
                        dismissLoadingDialog(MakeAuditionActivity.this);
                    }
                    LogUtil.log("播放----code--->" + code);
                }
            }
        });
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AudioPlayer player = PlayerHolder.player;
                // Seeks only when the user releases the thumb, using the same progress units the
                // handler sets from msg.arg1.
                player.seekTo(seekBar.getProgress(), true);
            }
        });
    }

    public static void dismissLoadingDialog(final MakeAuditionActivity activity) {
        if (null != activity.loadingDialog) {
            activity.loadingDialog.dismiss();
        }
    }

    /**
     * Flips between play and pause by isPlaying and swaps the cover icon to match: play_icon_norml
     * while playing, stop_icon_norml while paused.
     */
    public static void togglePlayback(final MakeAuditionActivity activity, final String path) {
        if (!activity.isPlaying) {
            // 开始播放
            AudioPlayer player = PlayerHolder.player;
            player.play(path);
            activity.binding.coverImage.setImageResource(R.mipmap.play_icon_norml);
            activity.isPlaying = true;

        } else { // 暂停播放
            AudioPlayer player = PlayerHolder.player;
            player.pause();
            activity.binding.coverImage.setImageResource(R.mipmap.stop_icon_norml);
            activity.isPlaying = false;
        }
    }

    @Override
    public void observeViewModel() {
        viewModel.events.resultEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String path) {
                // Closes the loading dialog before the converted file at the emitted path is
                // played.
                dismissLoadingDialog(MakeAuditionActivity.this);
                // 播放音频文件
                togglePlayback(MakeAuditionActivity.this, path);
            }
        });
        viewModel.events.hideProgressEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                dismissLoadingDialog(MakeAuditionActivity.this);
            }
        });
        viewModel.events.saveSuccessEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String dubId) {
                Bundle bundle = new Bundle();
                bundle.putInt("content_length", content.length());
                bundle.putString("dubId", dubId);
                // The description uses the whole text when it is under 7 characters and otherwise
                // the first 6, so a 6-character text gives the same result either way.
                // content_length always carries the full length.
                if (content.length() < 7) {
                    bundle.putString("orderDesc", "合成配音--" + content);
                } else {
                    bundle.putString("orderDesc", "合成配音--" + content.substring(0, 6));
                }
                startActivity(PayCenterActivity.class, bundle);
            }
        });
    }
}
