/*
 * Row view model for one text example in a category tab of FragmentTextExampleViewModel.
 * playCommand checks the row's mp3 URL and updates the parent's playingPosition and the affected
 * rows' state. It then either plays through PlayerHolder.player and broadcasts 3016, or stops the
 * player. makeVoiceCommand opens MakeVoiceActivity with the example text and finishes the current
 * screen. lineCountConsumer switches the text between collapsed and expanded.
 */
package app.dubbing.voice.task;

import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.renriria.dubbing.bean.response.TextExampleBean;
import com.renriria.dubbing.ui.activity.voice.MakeVoiceActivity;
import com.renriria.dubbing.ui.viewModel.voice.FragmentTextExampleViewModel;
import com.wellazo.mybase.bus.RxBus;

import app.util.result.ResultHolder;
import app.audio.player.PlayerHolder;
import app.callback.Action;
import app.callback.Notifier;
import app.callback.ValueCallback;
import base.util.ToastUtil;
import base.viewmodel.BaseItemViewModel;
import app.log.core.LogUtil;

public class TextExampleItemViewModel extends BaseItemViewModel<FragmentTextExampleViewModel> {
    public ObservableField<TextExampleBean> textExample = new ObservableField<>();

    public ObservableField<String> playLabel = new ObservableField<>("播放");
    //播放状态,false未播放,true播放中
    public ObservableBoolean playing = new ObservableBoolean(false);
    public Notifier<Boolean> playCommand = new Notifier<>(new ValueCallback() {
        @Override
        public void accept(Object o) {
            Boolean status = (Boolean)o;
            // indexOf runs at click time, and a -1 result throws IndexOutOfBoundsException at the
            // get calls below.
            int position = viewModel.exampleItems.indexOf(TextExampleItemViewModel.this);
            FragmentTextExampleViewModel model = viewModel;
            boolean play = status;
            LogUtil.d("position--->" + position + ",status--->" + play);
            // A null URL throws on endsWith, and any URL not ending in .mp3 is refused with a
            // toast.
            String dubWavUrl = model.exampleItems.get(position).textExample.get().getDubWavUrl();
            if (!dubWavUrl.endsWith(".mp3")) {
                model.exampleItems.get(position).setPlaying(false);
                ToastUtil.show("播放地址错误");
            } else {
                int playingPosition = model.playingPosition;
                // Example: while row 2 plays, a second click on row 2 sets status 1 and
                // playingPosition to -1. A click on row 4 instead sets row 2 to status 2 and row 4
                // to status 0, playing, with playingPosition 4. With nothing playing, the clicked
                // row gets status 0 directly.
                if (playingPosition == position) {
                    //再次点击正在播放的条目,停止播放
                    model.exampleItems.get(playingPosition).playStatus.set(1);
                    model.exampleItems.get(model.playingPosition).setPlaying(false);
                    model.playingPosition = -1;
                } else if (playingPosition != -1) {
                    //停止其他条目,播放当前条目
                    model.exampleItems.get(playingPosition).playStatus.set(2);
                    model.exampleItems.get(model.playingPosition).setPlaying(false);
                    model.playingPosition = position;
                    model.exampleItems.get(position).playStatus.set(0);
                    model.exampleItems.get(model.playingPosition).setPlaying(true);
                } else if (playingPosition == -1) {
                    model.exampleItems.get(position).playStatus.set(0);
                    model.exampleItems.get(position).setPlaying(true);
                    model.playingPosition = position;
                }
                // The player follows the status flag from the view, not the row state computed
                // above.
                if (play) {
                    PlayerHolder.player.play(dubWavUrl);
                    // Broadcasts 3016 with this tab's cateName, so TextExampleStatusConsumer in
                    // other tabs clears their play state.
                    RxBus.getDefault().post(new ResultHolder<>(3016, model.cateName.get()));
                } else {
                    PlayerHolder.player.stop();
                }
                // Records the last clicked valid row, which TextExampleStatusConsumer marks
                // stopped when another tab starts playing.
                model.lastPlayPosition = position;
            }
        }
    });
    //播放图标状态,0播放中,1播放,2停止
    public ObservableInt playStatus = new ObservableInt(-1);

    public Notifier makeVoiceCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // Passes the example text under the MAKE_VOICE_CONTENT key.
            bundle.putString("MAKE_VOICE_CONTENT", textExample.get().getDubContent());
            viewModel.startActivity(MakeVoiceActivity.class, bundle);
            // Finishing right after the start means back from the new screen does not return here.
            viewModel.finish();
        }
    });

    public ObservableInt lineCount = new ObservableInt(1);

    /**
     * True expands the text to 99 lines, and false collapses it to one.
     */
    public Notifier<Boolean> lineCountConsumer = new Notifier<>(new ValueCallback() {
        @Override
        public void accept(Object o) {
            if((Boolean)o){
                lineCount.set(99);
            }else{
                lineCount.set(1);
            }
        }
    });

    public TextExampleItemViewModel(FragmentTextExampleViewModel viewModel, TextExampleBean bean) {
        super(viewModel);
        this.textExample.set(bean);
    }

    public void setPlaying(boolean playing) {
        this.playing.set(playing);
        playLabel.set(playing ? "停止" : "播放");
    }
}
