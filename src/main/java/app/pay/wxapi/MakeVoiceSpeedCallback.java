/*
 * Takes the speed chosen in the speed dialog back to the voice-making screen, writing into fields
 * the activity owns: its dialog, its rate field and its view model's label.
 */
package app.pay.wxapi;

import com.renriria.dubbing.ui.activity.voice.MakeVoiceActivity;

import app.ui.dialog.SpeedDialog;
import app.log.core.LogUtil;

/**
 * 语速设置回调接口
 *
 * 实现SpeedDialog的SpeedListener接口，用于处理语速选择的回调事件
 *
 */
public class MakeVoiceSpeedCallback implements SpeedDialog.SpeedListener {
    /**
     * 关联的音频制作活动实例
     */
    public final MakeVoiceActivity activity;

    /**
     * 构造函数
     *
     * @param activity 绑定到该回调接口的MakeVoiceActivity实例
     */
    public MakeVoiceSpeedCallback(MakeVoiceActivity activity) {
        // The callback reaches the dialog, the rate and the label through this reference.
        this.activity = activity;
    }

    @Override
    public void onSpeedSelected(int resultSpeed, String tag) {
        // The raw numeric speed is logged before anything changes.
        LogUtil.d("Integer-->" + resultSpeed);
        // The dialog is closed first. The numeric speed and its tag are then stored together, so
        // the stored value and the shown label match.
        activity.speedDialog.dismiss();
        activity.speakingRate = resultSpeed;
        activity.viewModel.speedLabel.set(tag);
    }
}
