/*
 * Bus consumer that keeps text example playback to one category tab of
 * FragmentTextExampleViewModel, reacting to the 3016 messages that TextExampleItemViewModel posts
 * when a row starts playing.
 */
package app.dubbing.voice.task;

import com.renriria.dubbing.ui.viewModel.voice.FragmentTextExampleViewModel;

import app.util.result.ResultHolder;
import io.reactivex.functions.Consumer;
import common.binding.BindingAdapters;

public class TextExampleStatusConsumer implements Consumer {
    public final FragmentTextExampleViewModel viewModel;

    public TextExampleStatusConsumer(FragmentTextExampleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) throws Exception {
        // A non-ResultHolder object throws ClassCastException, and every code other than 3016 is
        // ignored.
        ResultHolder message = (ResultHolder) o;
        // On a 3016 from a tab whose cateName differs, marks the last played row stopped and
        // stops any playing row. Messages from this tab itself are ignored.
        if (message.code == 3016) {
            // The payload must be a String or null, and it is compared with this tab's cateName.
            String senderCateName = (String) message.data;
            //清除选中状态
            String cateName = viewModel.cateName.get();
            // cateName must be non-null, or equals throws. An empty exampleItems list skips all
            // updates.
            if (!cateName.equals(senderCateName) && BindingAdapters.isNotEmpty(viewModel.exampleItems)) {
                if(!viewModel.cateName.get().equals(senderCateName)){
                    if(BindingAdapters.isNotEmpty(viewModel.exampleItems)){
                        // lastPlayPosition must index into exampleItems. Status 2 is the stop icon
                        // in the row's playStatus legend.
                        viewModel.exampleItems.get(viewModel.lastPlayPosition).playStatus.set(2);
                        if (-1 != viewModel.playingPosition) {
                            viewModel.exampleItems.get(viewModel.playingPosition).setPlaying(false);
                            viewModel.exampleItems.get(viewModel.playingPosition).playStatus.set(2);
                            // With -1, the next click in this tab takes the nothing-playing branch
                            // of playCommand.
                            viewModel.playingPosition = -1;
                        }
                    }
                }
            }
        }
    }
}
