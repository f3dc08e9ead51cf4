/*
 * Does the device scan for the local music pipeline: when subscribed on the IO scheduler it asks
 * the shared AudioFileScanner for music paths, stores them on the activity and emits a path list
 * for LocalMusicLoader to consume on the main thread.
 */
package app.pay.wxapi;

import com.renriria.dubbing.ui.activity.voice.LocalMusicActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.log.core.LogUtil;
import base.util.AudioFileScanner;

import java.util.List;

/**
 * 本地音乐扫描器：扫描设备中的音乐文件
 */
public class LocalMusicScanner implements ObservableOnSubscribe<List<String>> {
    // 关联的 Activity 实例
    public final LocalMusicActivity activity;

    // 构造函数，传入 Activity 实例
    public LocalMusicScanner(LocalMusicActivity activity) {
        this.activity = activity;
    }
    
    // 实现 ObservableOnSubscribe 接口，用于异步扫描音乐
    @Override
    public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
        // This assignment happens off the main thread; the loader later refills the same field on
        // the main thread.
        activity.allMusicPaths = AudioFileScanner.getInstance(activity).getMusicPaths();
        // 日志打印
        LogUtil.d("stringList--->" + activity.allMusicPaths.size());
        emitter.onNext(AudioFileScanner.getInstance(activity).getMusicPaths());
    }
}
