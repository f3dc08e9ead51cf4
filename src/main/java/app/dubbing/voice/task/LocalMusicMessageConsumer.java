/*
 * Receives RxBus ResultHolder messages and forwards two codes to the local music view model's UI
 * events: 3015 sets edit mode from a boolean payload, and 3013 fires the reset-playing event.
 */
package app.dubbing.voice.task;

import com.renriria.dubbing.ui.viewModel.voice.FragmentLocalMusicViewModel;

import app.util.result.ResultHolder;
import io.reactivex.functions.Consumer;
import app.log.core.LogUtil;

public class LocalMusicMessageConsumer implements Consumer {
    public final FragmentLocalMusicViewModel model;

    public LocalMusicMessageConsumer(FragmentLocalMusicViewModel model) {
        this.model = model;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Any object that is not a ResultHolder throws ClassCastException, and codes other than
        // 3015 and 3013 are ignored.
        ResultHolder message = (ResultHolder) o;
        switch (message.code) {
            case 3015: {
                // The payload must be a non-null Boolean, or the cast and unboxing throw.
                boolean editMode = (boolean) message.data;
                LogUtil.d("接受消息--->"+editMode);
                this.model.uiEvents.editModeEvent.setValue(editMode);
                break;
            }
            case 3013: {
                this.model.uiEvents.resetPlayingEvent.setValue(null);
                break;
            }
        }
    }
}
