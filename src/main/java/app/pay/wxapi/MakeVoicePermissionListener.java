/*
 * Receives the permission result for making a dubbing. When granted, it packs the page's timing,
 * volume, speaking rate, background music, anchor and text values into a Bundle and opens the
 * audition page with it. When denied, it logs and shows a toast. All values are read at the moment
 * the result arrives.
 */
package app.pay.wxapi;

import android.os.Bundle;

import com.renriria.dubbing.ui.activity.voice.MakeAuditionActivity;
import com.renriria.dubbing.ui.activity.voice.MakeVoiceActivity;

import app.log.core.LogUtil;
import base.util.ToastUtil;
import io.reactivex.functions.Consumer;

/**
 * 权限监听器类，处理权限授予结果
 */
public class MakeVoicePermissionListener implements Consumer {
    public final MakeVoiceActivity activity;

    /**
     * 构造函数
     *
     * @param activity 绑定到该监听器的MakeVoiceActivity实例
     */
    public MakeVoicePermissionListener(MakeVoiceActivity activity) {
        this.activity = activity;
    }

    /**
     * 权限请求结果处理回调方法
     *
     * @param granted 权限授予结果，true表示授予，false表示拒绝
     * @throws Exception 可能抛出的异常
     */
    @Override
    public void accept(Object granted) throws Exception {
        if ((boolean) granted) {
            // 权限被授予，记录日志
            LogUtil.d("权限被允许");
            // 构建传递给下一个页面的参数包
            Bundle args = new Bundle();
            // Bundle lookups go by exact key, so whatever reads these extras must use the same
            // names.
            args.putInt("textTime", activity.textTime);
            args.putInt("musicTime", activity.musicTime);
            args.putInt("anchorVolume", activity.anchorVolume);
            // The background volume goes under a key that differs from its field name.
            args.putInt("resultBarBackgroundVolume", activity.backgroundVolume);
            args.putInt("speakingRate", activity.speakingRate);
            args.putString("backgroundMusicPath", activity.bgMusicPath);
            args.putString("backgroundMusicName", activity.bgMusicName);
            args.putString("anchorName", activity.viewModel.anchorName);
            args.putString("anchorCode", activity.viewModel.anchorCode);
            args.putString("anchorsImg", activity.viewModel.anchorIcon);
            // The text is taken from the view model's observable field, not straight from the edit
            // box.
            args.putString("content", activity.viewModel.inputText.get());
            // 跳转到试听页面
            activity.startActivity(MakeAuditionActivity.class, args);
        } else {
            // 权限被拒绝，记录日志并提示用户
            LogUtil.d("权限被拒绝");
            ToastUtil.show("请先获取权限");
        }
    }
}
