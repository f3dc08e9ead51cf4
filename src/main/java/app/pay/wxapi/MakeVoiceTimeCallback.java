/*
 * Stores the two values chosen in the adjust dialog on the make-voice page, from where they are
 * later packed for the audition page.
 */
package app.pay.wxapi;

import com.renriria.dubbing.ui.activity.voice.MakeVoiceActivity;

import app.ui.dialog.AdjustDialog;
import app.log.core.LogUtil;

/**
 * 时间设置回调接口
 *
 * 实现AdjustDialog的AdjustListener接口，用于处理时间调整的回调事件
 *
 */
public class MakeVoiceTimeCallback implements AdjustDialog.AdjustListener {
    /**
     * 关联的音频制作活动实例
     */
    public final MakeVoiceActivity activity;

    /**
     * 构造函数
     *
     * @param activity 绑定到该回调接口的MakeVoiceActivity实例
     */
    public MakeVoiceTimeCallback(MakeVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMusicTime(int resultMusicTime) {
        LogUtil.d("resultMusicTime-->"+resultMusicTime);
        // The music time is stored exactly as received.
        activity.musicTime = resultMusicTime;
    }

    @Override
    public void onTextTime(int resultTextTime) {
        LogUtil.d("resultTextTime-->"+resultTextTime);
        // The text time is scaled by 1000 before storing: a value of 3 is kept as 3000, and inputs
        // above 2147483 overflow int.
        activity.textTime = (resultTextTime *1000);
    }
}
