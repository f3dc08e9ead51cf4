/*
 * Wraps one bill for a list row and works out its signed amount text once, when the row is built.
 */
package app.viewmodel.my.observer;

import androidx.databinding.ObservableField;

import com.renriria.dubbing.bean.response.BillBean;
import com.renriria.dubbing.ui.viewModel.my.BillViewModel;

import base.viewmodel.BaseItemViewModel;

//条目的viewModel
public class BillItemViewModel extends BaseItemViewModel<BillViewModel> {
    public ObservableField<BillBean> bill = new ObservableField<>();
    public ObservableField<String> money = new ObservableField<>();

    public BillItemViewModel(BillViewModel viewModel, BillBean bill) {
        super(viewModel);
        this.bill.set(bill);
        // billMoney must be an integer string, or parseInt throws from the constructor. Positive
        // amounts gain a plus sign ("30" shows "+30"), while zero and negatives keep their own
        // form ("0", "-5").
        int amount = Integer.parseInt(bill.getBillMoney());
        if (amount > 0) {
            money.set("+" + amount);
        } else {
            money.set(amount + "");
        }
    }
}
