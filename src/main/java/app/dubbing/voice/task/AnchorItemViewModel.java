/*
 * Binds one anchor row in the dubbing screen's list, holding its AnchorBean and a selected flag. A
 * click looks up this item's position in the parent's anchors list and passes that index to
 * selectAnchor. The item must therefore be in that list, since indexOf returns -1 otherwise.
 */
package app.dubbing.voice.task;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import base.viewmodel.BaseItemViewModel;
import app.callback.Action;
import app.callback.Notifier;
import com.renriria.dubbing.bean.response.AnchorBean;
import com.renriria.dubbing.ui.viewModel.voice.MakeDubbingViewModel;

public class AnchorItemViewModel extends BaseItemViewModel<MakeDubbingViewModel> {
    public ObservableField<AnchorBean> anchor = new ObservableField<>();
    public ObservableBoolean selected = new ObservableBoolean();
    public Notifier clickCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            //点击item
            int index = viewModel.anchors.indexOf(AnchorItemViewModel.this);
            viewModel.selectAnchor( index);

        }
    });

    public AnchorItemViewModel(MakeDubbingViewModel viewModel, AnchorBean anchor) {
        super(viewModel);
        this.anchor.set(anchor);
    }
}
