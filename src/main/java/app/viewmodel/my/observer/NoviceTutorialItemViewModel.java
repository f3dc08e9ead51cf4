/*
 * One tutorial row: it holds a ManualBean and, when clicked, opens WebActivity through the parent
 * view model with the manual's title and link.
 */
package app.viewmodel.my.observer;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.renriria.dubbing.bean.response.ManualBean;
import com.renriria.dubbing.ui.activity.my.WebActivity;
import com.renriria.dubbing.ui.viewModel.my.NoviceTutorialViewModel;

import app.callback.Action;
import app.callback.Notifier;
import base.viewmodel.BaseItemViewModel;

//条目的viewModel
public class NoviceTutorialItemViewModel extends BaseItemViewModel<NoviceTutorialViewModel> {
    public ObservableField<ManualBean> manual = new ObservableField<>();
    //点击item的命令
    public Notifier clickCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            // The manual is read when the click happens, not when the command is built, so it must
            // be set by then. Its title and link travel under the "title" and "webUrl" keys.
            Bundle args = new Bundle();
            args.putString("title", manual.get().getTitle());
            args.putString("webUrl", manual.get().getLink());
            viewModel.startActivity(WebActivity.class, args);
        }
    });


    public NoviceTutorialItemViewModel(NoviceTutorialViewModel viewModel, ManualBean manual) {
        super(viewModel);
        this.manual.set(manual);
    }
}
