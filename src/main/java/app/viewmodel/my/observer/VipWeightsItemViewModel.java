/*
 * Row view model under VipViewModel that wraps one VipWeightsItemBean in an observable field for
 * binding and exposes clickCommand, whose action has an empty body.
 */
package app.viewmodel.my.observer;

import androidx.databinding.ObservableField;

import com.renriria.dubbing.bean.VipWeightsItemBean;
import com.renriria.dubbing.ui.viewModel.my.VipViewModel;

import app.callback.Action;
import app.callback.Notifier;
import base.viewmodel.BaseItemViewModel;

public class VipWeightsItemViewModel extends BaseItemViewModel<VipViewModel> {

    public ObservableField<VipWeightsItemBean> weightsItem = new ObservableField<>();
    public Notifier clickCommand = new Notifier<>(new Action() {
        @Override
        public void call() {

        }
    });

    public VipWeightsItemViewModel(VipViewModel viewModel,VipWeightsItemBean bean) {
        super(viewModel);
        this.weightsItem.set(bean);
    }
}
