package app.pay.wxapi;

import com.renriria.dubbing.ui.activity.voice.LocalMusicActivity;

import base.util.ToastUtil;
import io.reactivex.functions.Consumer;

/**
 * Error handler for the music scan. It runs on the main thread through observeOn, so it can show a
 * toast.
 */
public class LocalMusicErrorListener implements Consumer {
    // 关联的 Activity 实例
    public final LocalMusicActivity activity;

    public LocalMusicErrorListener(LocalMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        ((Throwable) throwable).printStackTrace();
        ToastUtil.show("没有找到可以使用的背景音乐");
        // No list was loaded, so the empty-state text shows, as after an empty result.
        activity.viewModel.isListVisible.set(false);
    }
}
