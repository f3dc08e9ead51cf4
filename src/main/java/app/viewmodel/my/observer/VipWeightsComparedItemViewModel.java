/*
 * Row view model under VipViewModel that only wraps one VipWeightsComparedItemBean in an
 * observable field for layout binding, with no commands or other logic.
 */
package app.viewmodel.my.observer;

import androidx.databinding.ObservableField;

import com.renriria.dubbing.bean.VipWeightsComparedItemBean;
import com.renriria.dubbing.ui.viewModel.my.VipViewModel;

import base.viewmodel.BaseItemViewModel;

public class VipWeightsComparedItemViewModel extends BaseItemViewModel<VipViewModel> {

    public ObservableField<VipWeightsComparedItemBean> weightsCompared = new ObservableField<>();
    public VipWeightsComparedItemViewModel(VipViewModel viewModel,VipWeightsComparedItemBean bean) {
        super(viewModel);
        this.weightsCompared.set(bean);
    }
}
