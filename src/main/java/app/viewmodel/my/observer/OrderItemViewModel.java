/*
 * One order row with two commands. Pay chooses between a money payment, which asks the server for
 * a payment order and hands the answer to OrderPayObserver, and a gold payment sent to the coinpay
 * endpoint and handled by OrderPayResultObserver. Cancel posts the bill id to the cancelOrder
 * endpoint and hands the result to CancelOrderObserver. Each command shows loading on the parent
 * OrderViewModel before sending and leaves hiding it to the observers.
 */
package app.viewmodel.my.observer;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.renriria.dubbing.bean.request.BaseRequest;
import com.renriria.dubbing.bean.request.CancelOrderInfo;
import com.renriria.dubbing.bean.request.GoldPayInfo;
import com.renriria.dubbing.bean.request.PayInfo;
import com.renriria.dubbing.bean.request.RequestInfo;
import com.renriria.dubbing.bean.response.DubOrderBean;
import com.renriria.dubbing.ui.viewModel.my.OrderViewModel;

import app.callback.Action;
import app.callback.Notifier;
import app.net.HttpUtils;
import base.viewmodel.BaseItemViewModel;
import app.network.api.ResponseMapper;
import app.network.api.HttpRepository;
import app.dubbing.audio.GsonUtil;

//条目的viewModel
public class OrderItemViewModel extends BaseItemViewModel<OrderViewModel> {
    public ObservableField<DubOrderBean> order = new ObservableField<>();
    /**
     * Starts true, but the constructor then sets it from the bill status, so it stays true only
     * for status "1".
     */
    public ObservableBoolean cancellable = new ObservableBoolean(true);
    //点击item的命令
    public Notifier payCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            // The row's position is looked up at click time, so it reflects any rows removed
            // earlier.
            int index = viewModel.orderItems.indexOf(OrderItemViewModel.this);
            String money = order.get().getBillMoney();
            // A bill amount containing "元" is paid through requestOrder with its bill type. Any other
            // amount is treated as gold.
            if (money.contains("元")) {
                OrderViewModel model = viewModel;
                String billDesc = order.get().getBillDesc();
                String billType = order.get().getBillType();
                String billId = order.get().getBillId();
                model.showLoading();
                // The row index and bill id of this payment are recorded on the parent before the
                // request is sent.
                model.payIndex.set(index);
                model.payBillId.set(billId);
                // The bill type goes both into PayInfo and to OrderPayObserver. That observer
                // routes "alipay" to one event and every other type to the other.
                BaseRequest request = new BaseRequest<>(new RequestInfo(model.context),
                        new PayInfo("", billDesc, billType, "0", "export", billId));
                HttpRepository.getInstance().requestOrder(GsonUtil.toJson(request))
                        .subscribe(new OrderPayObserver(model, billType));
            } else {
                OrderViewModel model = viewModel;
                // The gold amount is the money text without the "金币" suffix, so "50金币" becomes
                // "50". It is sent as a string and is never parsed here.
                String coin = money.replace("金币", "");
                String billId = order.get().getBillId();
                String billDesc = order.get().getBillDesc();
                model.showLoading();
                model.payIndex.set(index);
                model.payBillId.set(billId);
                BaseRequest request = new BaseRequest<>(new RequestInfo(model.context),
                        new GoldPayInfo(coin, billId, billDesc));
                HttpRepository.getInstance().requestPay("rtInterAct/bill/coinpay", GsonUtil.toJson(request))
                        .subscribe(new OrderPayResultObserver(model));
            }
        }
    });
    //点击item的命令
    public Notifier cancelCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            // The observer takes the item at this position; its success removes that item.
            int index = viewModel.orderItems.indexOf(OrderItemViewModel.this);
            OrderViewModel model = viewModel;
            String billId = order.get().getBillId();
            model.showLoading();
            BaseRequest request = new BaseRequest<>(new RequestInfo(model.context), new CancelOrderInfo(billId));
            HttpRepository repository = HttpRepository.getInstance();
            String json = GsonUtil.toJson(request);
            // The cancel request is assembled by hand: the JSON is wrapped by
            // HttpUtils.encryptedBody, its response is mapped through ResponseMapper, and the
            // repository's schedulers are applied before subscribing. The observer is told to
            // report the outcome by toast.
            repository.applySchedulers(repository.apiService.postByUrl("rtInterAct/bill/cancelOrder", HttpUtils.encryptedBody(json))
                    .map(new ResponseMapper(repository)))
                    .subscribe(new CancelOrderObserver(model, index, true));
        }
    });

    public OrderItemViewModel(OrderViewModel viewModel, DubOrderBean order) {
        super(viewModel);
        this.order.set(order);
        // "1".equals also handles a null status, which leaves the row not cancellable.
        cancellable.set("1".equals(order.getBillStatus()));
    }
}
