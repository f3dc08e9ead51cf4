/*
 * Keeps playback to one online music label tab. When bus code 3013 or 3014 arrives with a sender's
 * cateId, a tab whose own cateId differs and has rows sets its last played row to status 2. If one
 * of its rows is playing, it turns that row off, sets it to 2 and resets playingPosition to -1.
 */
package app.dubbing.voice.task;

import com.renriria.dubbing.ui.viewModel.voice.FragmentOnLineMusicLabelViewModel;

import app.util.result.ResultHolder;
import io.reactivex.functions.Consumer;
import common.binding.BindingAdapters;

public class OnLineMusicStatusConsumer implements Consumer {
    public final FragmentOnLineMusicLabelViewModel model;

    public OnLineMusicStatusConsumer(FragmentOnLineMusicLabelViewModel model) {
        this.model = model;
    }

    @Override
    public void accept(Object o) throws Exception {
        ResultHolder message = (ResultHolder) o;
        if (message.code == 3013||message.code==3014) {
            // The payload must be a String or null, and any other type throws ClassCastException.
            String senderKeyword = (String) message.data;
            //清除选中状态
            String keyword = model.cateId.get();
            // cateId must be non-null here, or equals throws. Messages from the tab itself match
            // and are ignored.
            if (!keyword.equals(senderKeyword) && BindingAdapters.isNotEmpty(model.musicItems)) {
                // lastPlayPosition must be a valid index whenever the list is non-empty.
                model.musicItems.get(model.lastPlayPosition).playStatus.set(2);
                if (-1 != model.playingPosition) {
                    model.musicItems.get(model.playingPosition).setPlaying(false);
                    model.musicItems.get(model.playingPosition).playStatus.set(2);
                    model.playingPosition = -1;
                }
            }

        }
    }

}
