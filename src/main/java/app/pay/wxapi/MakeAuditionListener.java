/*
 * Ties the player's state changes to the audition page's progress display. When the state string
 * is PLAYING it shows the duration, sets the bar maximum and starts one Timer that runs
 * PlaybackProgressTask every 50 ms. Every other state cancels and clears that task and Timer. The
 * timer and task fields live on the activity, so their null checks decide whether a Timer is
 * already running.
 */
package app.pay.wxapi;

import com.renriria.dubbing.ui.activity.voice.MakeAuditionActivity;

import audioplayer.PlayStateListener;
import app.audio.player.PlayerHolder;
import audioplayer.state.PlayState;
import app.log.core.LogUtil;
import common.binding.BindingAdapters;

import java.util.Timer;
import java.util.TimerTask;

public class MakeAuditionListener implements PlayStateListener {
    // 关联的试听Activity
    public final MakeAuditionActivity activity;

    /**
     * 构造函数，传入试听Activity实例
     */
    public MakeAuditionListener(MakeAuditionActivity activity) {
        this.activity = activity;
    }

    // 播放状态变化回调
    @Override
    public void onStateChanged(PlayState playState) {
        // Matching is on the exact string, so any other value, known or unknown, falls into the
        // stop branch.
        switch (playState.state) {
            case "PLAYING":
                // 当状态为播放中时更新播放信息
                updatePlaybackInfo();
                break;

            default:
                // 其他状态时停止进度更新
                stopProgressUpdate();
                break;
        }
    }

    // 更新播放进度信息
    private void updatePlaybackInfo() {
        // 打印当前播放时长日志
        LogUtil.d("时长：" + PlayerHolder.player.getDuration());
        activity.binding.durationText.setText(BindingAdapters.formatTime(PlayerHolder.player.getDuration(), "mm:ss"));

        // The duration is the bar max. The progress task sends positions in the
        // same units from getCurrentPosition. progressBar is static on the activity.
        MakeAuditionActivity.progressBar.setMax(PlayerHolder.player.getDuration());
        
        MakeAuditionActivity auditionActivity = activity;
        // 开启播放进度更新任务
        if (auditionActivity.timer == null) {
            // The null check means repeated PLAYING events reuse the running Timer instead of
            // stacking a second one.
            auditionActivity.timer = new Timer();
            auditionActivity.timerTask = new PlaybackProgressTask(auditionActivity);
            // Zero delay and a 50 ms period give about 20 position updates per second.
            auditionActivity.timer.schedule(auditionActivity.timerTask, 0, 50);
        }
    }

    // 停止播放进度更新
    private void stopProgressUpdate() {
        MakeAuditionActivity makeActivity = activity;
        // 停止并清理Timer任务
        TimerTask task = makeActivity.timerTask;
        // The task and Timer are cancelled separately and their fields nulled, so the next PLAYING
        // event builds fresh ones; a cancelled Timer cannot be scheduled again.
        if (task != null) {
            task.cancel();
            makeActivity.timerTask = null;
        }
        
        MakeAuditionActivity auditionActivity = activity;
        Timer timer = auditionActivity.timer;
        if (timer != null) {
            timer.cancel();
            auditionActivity.timer = null;
        }
    }
}
