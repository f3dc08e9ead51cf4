/*
 * Holds what the payment result screen shows, starting with the success title and the view-order
 * button, and sends the user onward. viewCommand opens the bill screen when payType is 2 and the
 * order screen for any other value, including the default 0, and then finishes this screen.
 * closeCommand and backCommand only finish it.
 */
package com.renriria.dubbing.ui.viewModel.my;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.renriria.dubbing.ui.activity.my.BillActivity;
import com.renriria.dubbing.ui.activity.my.OrderActivity;
import com.wellazo.mybase.base.BaseViewModel;

import app.callback.Action;
import app.callback.Notifier;

//支付结果
public class PayResultViewModel extends BaseViewModel {
    public ObservableBoolean showSuccess = new ObservableBoolean(true);
    public ObservableField<String> countdownText = new ObservableField<>("剩余29分59秒");
    public ObservableField<String> titleText = new ObservableField<>("支付成功");
    public ObservableBoolean showViewOrder = new ObservableBoolean(true);
    public ObservableField<String> actionText = new ObservableField<>("查看订单");
    /**
     * viewCommand reads this field: 2 selects the bill screen, and every other value falls through
     * to the order screen.
     */
    public ObservableInt payType = new ObservableInt(0);

    public PayResultViewModel(Application application) {
        super(application);

    }

    public Notifier closeCommand = new Notifier(new Action() {
        @Override
        public void call() {
            finish();
        }
    });

    public Notifier viewCommand = new Notifier(new Action() {
        @Override
        public void call() {
            if (payType.get() == 2) {
                startActivity(BillActivity.class, null);
            } else {
                startActivity(OrderActivity.class, null);
            }
            // Finishing after the start closes the result screen behind the newly opened one.
            finish();
        }
    });

    public Notifier backCommand = new Notifier(new Action() {
        @Override
        public void call() {
            finish();
        }
    });
}
