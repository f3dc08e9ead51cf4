package app.pay.wxapi;

import android.os.Message;

import com.renriria.dubbing.ui.activity.voice.MakeAuditionActivity;

import app.audio.player.PlayerHolder;

import java.util.TimerTask;

// 播放进度任务
public class PlaybackProgressTask extends TimerTask {
    // 关联的Activity
    public final MakeAuditionActivity activity;

    /**
     * 构造函数，传入音频试听Activity实例
     */
    public PlaybackProgressTask(MakeAuditionActivity activity) {
        this.activity = activity;
    }

    // 定时器任务执行
    @Override
    public void run() {
        // 发送进度更新消息
        Message message = Message.obtain();
        // This runs on the Timer's thread, so the position goes to the handler instead of touching
        // views here.
        message.arg1 = PlayerHolder.player.getCurrentPosition();
        activity.progressHandler.sendMessage(message);
    }
}
