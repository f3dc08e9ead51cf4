/*
 * Row view model for one VIP anchor item under VipViewModel. It holds the bean in an observable
 * field for layout binding and exposes two commands whose actions have empty bodies, so invoking
 * either does nothing.
 */
package app.viewmodel.my.observer;

import androidx.databinding.ObservableField;

import com.renriria.dubbing.bean.VipAnchorItemBean;
import com.renriria.dubbing.ui.viewModel.my.VipViewModel;

import app.callback.Action;
import app.callback.Notifier;
import base.viewmodel.BaseItemViewModel;

public class VipAnchorItemViewModel extends BaseItemViewModel<VipViewModel> {

    public ObservableField<VipAnchorItemBean> anchorItem = new ObservableField<>();
    public Notifier firstCommand = new Notifier<>(new Action() {
        @Override
        public void call() {

        }
    });
    public Notifier secondCommand = new Notifier<>(new Action() {
        @Override
        public void call() {

        }
    });

    public VipAnchorItemViewModel(VipViewModel viewModel,VipAnchorItemBean bean) {
        super(viewModel);
        this.anchorItem.set(bean);
    }
}
