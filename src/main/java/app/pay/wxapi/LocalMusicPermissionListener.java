/*
 * Handles the storage permission result for the local music page. On grant it starts the scan
 * pipeline; on denial it only logs and shows a toast. The pipeline runs LocalMusicScanner on an IO
 * thread and delivers the path list to LocalMusicLoader, or an error to LocalMusicErrorListener,
 * on the main thread.
 */
package app.pay.wxapi;

import com.renriria.dubbing.ui.activity.voice.LocalMusicActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import app.log.core.LogUtil;
import base.util.ToastUtil;

/**
 * 处理本地音乐读取权限的授权结果
 * 根据用户授权结果进行后续操作
 */
public class LocalMusicPermissionListener implements Consumer {
    // 关联的本地音乐页面
    public final LocalMusicActivity activity;

    /**
     * 构造函数
     *
     * @param activity 关联的本地音乐页面
     */
    public LocalMusicPermissionListener(LocalMusicActivity activity) {
        this.activity = activity;
    }

    /**
     * 处理权限授权结果
     * 如果授权成功，则扫描本地音乐；否则提示用户权限被拒绝
     *
     * @param granted 权限是否已授予
     * @throws Exception 处理过程中的异常
     */
    @Override
    public void accept(Object granted) throws Exception {
        if ((boolean) granted) {
            // 已授权，扫描音乐文件
            LogUtil.d("权限被允许");
            // The subscription is kept on the activity so the scan can be disposed from there;
            // each grant starts a new scan and overwrites the previous handle.
            activity.disposable = Observable.create(new LocalMusicScanner(activity))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LocalMusicLoader(activity), new LocalMusicErrorListener(activity));
        } else {
            // 未授权，提示用户
            LogUtil.d("权限被拒绝");
            // No retry is offered here; a scan only starts from a later granted result.
            ToastUtil.show("获取权限失败，无法读取本地音乐");
        }
    }
}
