/*
 * Runs the checkout screen for an order. It shows the coin balance from the stored login bean,
 * lets the user choose coins, WeChat or Alipay, and sends the matching payment request. payMethod
 * holds the choice: 0 is coins, 1 is WeChat, 2 is Alipay and -1 is none. payCommand branches on
 * it, using orderId, payTitle and payMoney, none of which this class sets. queryOrder asks the
 * server for an order's status and passes the outcome to onPayResult, which opens the result
 * screen and closes this one.
 */
package com.renriria.dubbing.ui.viewModel.voice;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.renriria.dubbing.bean.request.BaseRequest;
import com.renriria.dubbing.bean.request.GoldPayInfo;
import com.renriria.dubbing.bean.request.PayInfo;
import com.renriria.dubbing.bean.request.PayResultInfo;
import com.renriria.dubbing.bean.request.RequestInfo;
import com.renriria.dubbing.bean.response.LoginBean;
import com.renriria.dubbing.bean.response.ManualBean;
import com.renriria.dubbing.bean.response.PayBean;
import com.renriria.dubbing.bean.response.PayResultBean;
import com.renriria.dubbing.bean.response.PriceBean;
import com.renriria.dubbing.ui.activity.my.BuyGoldActivity;
import com.renriria.dubbing.ui.activity.my.PayResultActivity;
import com.renriria.dubbing.ui.activity.my.WebActivity;
import com.wellazo.mybase.base.BaseViewModel;
import com.wellazo.mybase.bus.RxBus;
import com.wellazo.mybase.http.base.BaseResponse;

import common.binding.BindingAdapters;
import app.network.api.HttpRepository;
import app.dubbing.voice.task.CoinsEventConsumer;
import app.dubbing.voice.task.PayOrderObserver;
import app.dubbing.voice.task.PayResultObserver;
import app.dubbing.audio.GsonUtil;
import app.callback.Action;
import app.callback.Notifier;
import app.callback.ValueCallback;
import app.livedata.SingleEventLiveData;
import app.net.BaseObserver;
import app.util.result.ResultHolder;
import app.base.kit.util.SpUtil;
import base.util.ToastUtil;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class PayCenterViewModel extends BaseViewModel {
    /**
     * Help entries loaded in the constructor from SpUtil under Manual; feeStandardCommand searches
     * them.
     */
    public List<ManualBean> manuals = new ArrayList<>();
    public ObservableField<String> balanceText = new ObservableField<>();
    public ObservableField<String> priceText = new ObservableField<>();
    /**
     * Shows zero coins until the constructor finds a stored login bean.
     */
    public ObservableField<String> accountBalanceText = new ObservableField<>("(账户:0金币)");
    public PayEvents payEvents = new PayEvents();
    public Notifier backCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            finish();
        }
    });

    public Notifier feeStandardCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            // Does nothing when manuals is null or empty. Otherwise the first entry titled 收费标准
            // supplies the link, and if no title matches, an empty URL is passed to WebActivity.
            if (BindingAdapters.isNotEmpty(manuals)) {
                String link = "";
                for (ManualBean bean : manuals) {
                    if (bean.getTitle().equals("收费标准")) {
                        link = bean.getLink();
                        break;
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", "收费标准");
                bundle.putString("webUrl", link);
                startActivity(WebActivity.class, bundle);
            }
        }
    });

    public Notifier buyGoldCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            startActivity(BuyGoldActivity.class, null);
        }
    });

    public String orderId;
    /**
     * Starts at 1, so WeChat is preselected.
     */
    public ObservableInt payMethod = new ObservableInt(1);
    public ObservableBoolean canPay = new ObservableBoolean(true);
    public Notifier noCoinCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            ToastUtil.show("金币为0，请先充值");
        }
    });


    /**
     * Unchecking any option sets -1 rather than falling back to another choice. For example,
     * checking Alipay and then unchecking it leaves -1, and payCommand then shows a choose-method
     * toast.
     */
    public Notifier<Boolean> balanceSelected = new Notifier<>(new ValueCallback<Boolean>() {
        @Override
        public void accept(Boolean value) {
            if (value) {
                payMethod.set(0);
            } else {
                payMethod.set(-1);
            }
        }
    });

    public Notifier<Boolean> weixinSelected = new Notifier<>(new ValueCallback<Boolean>() {
        @Override
        public void accept(Boolean value) {
            if (value) {
                payMethod.set(1);
            } else {
                payMethod.set(-1);
            }
        }
    });

    public Notifier<Boolean> alipaySelected = new Notifier<>(new ValueCallback<Boolean>() {
        @Override
        public void accept(Boolean value) {
            if (value) {
                payMethod.set(2);
            } else {
                payMethod.set(-1);
            }
        }
    });

    public Notifier payCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            if (payMethod.get() == 0) {
                PayCenterViewModel model = PayCenterViewModel.this;
                // Coin payment converts orderId to text with StringBuilder and sends it with the
                // title and amount to the coinpay endpoint; PayResultObserver handles the reply.
                GoldPayInfo goldPayInfo = new GoldPayInfo(new StringBuilder("").append(model.orderId).toString(), model.payTitle.get(), model.payMoney.get());
                RequestInfo requestInfo = new RequestInfo(model.application);
                BaseRequest<GoldPayInfo> request = new BaseRequest<>(requestInfo, goldPayInfo);
                HttpRepository.getInstance().requestPay("rtInterAct/bill/coinpay", GsonUtil.toJson(request)).subscribe(new PayResultObserver(model));
            } else if (payMethod.get() == 1) {
                PayCenterViewModel.payByChannel(PayCenterViewModel.this, "weixin");
            } else if (payMethod.get() == 2) {
                PayCenterViewModel.payByChannel(PayCenterViewModel.this, "alipay");
            } else {
                ToastUtil.show("请选择支付方式");
            }
        }
    });

    public ObservableField<String> payTitle = new ObservableField<>();
    public ObservableField<String> payMoney = new ObservableField<>();

    public LoginBean loginBean;
    public List<PriceBean> priceList;

    public PayCenterViewModel(@NonNull Application application) {
        super(application);
        // The balance text and price list come from the stored login bean; with none stored, the
        // text keeps its default and priceList stays null.
        loginBean = SpUtil.getInstance().get("LOGIN_BEAN", LoginBean.class);
        if (loginBean != null) {
            // For 50 coins this gives (账户:50金币).
            accountBalanceText.set(new StringBuilder("(账户:").append(loginBean.getCoins()).append("金币)").toString());
            priceList = loginBean.getPriceList();
        }
        manuals = SpUtil.getInstance().getList("Manual", ManualBean.class);
        // ResultHolder messages from RxBus go to CoinsEventConsumer on the main thread.
        addDisposable(RxBus.getDefault().toObservable(ResultHolder.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CoinsEventConsumer(this)));
    }

    public static void payByChannel(PayCenterViewModel model, String type) {
        // Channel orders append 00 to orderId, so order 123 is sent as 12300, together with the
        // amount, the channel name, the title and the fixed value export.
        PayInfo payInfo = new PayInfo(new StringBuilder().append(model.orderId).append("00").toString(), model.payMoney.get(), type, model.payTitle.get(), "export");
        RequestInfo requestInfo = new RequestInfo(model.application);
        BaseRequest<PayInfo> request = new BaseRequest<>(requestInfo, payInfo);
        // PayOrderObserver is given the channel type along with the model.
        HttpRepository.getInstance().requestOrder(GsonUtil.toJson(request)).subscribe(new PayOrderObserver(model, type));
    }

    /**
     * Passes pay_status, orderId and type to PayResultActivity, then finishes this screen.
     */
    public static void onPayResult(PayCenterViewModel model, boolean isSuccess, String orderId, int type) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("pay_status", isSuccess);
        bundle.putString("orderId", orderId);
        bundle.putInt("type", type);
        model.startActivity(PayResultActivity.class, bundle);
        model.finish();
    }

    /**
     * Any error or unsuccessful response reports failure with an empty order id. Success also
     * requires the server status to be 1, and type is 0 on every path.
     */
    public void queryOrder(String orderId) {
        PayResultInfo payResultInfo = new PayResultInfo(orderId);
        RequestInfo requestInfo = new RequestInfo(application);
        BaseRequest<PayResultInfo> request = new BaseRequest<>(requestInfo, payResultInfo);
        HttpRepository.getInstance().requestPay("rtInterAct/bill/orderquery", GsonUtil.toJson(request)).subscribe(new BaseObserver() {

            @Override
            public void onError(Throwable e) {
                onPayResult(PayCenterViewModel.this, false, "", 0);
            }

            @Override
            public void onNext(Object pay) {
                BaseResponse<PayResultBean> response = (BaseResponse<PayResultBean>) pay;
                if (response.isSuccess()) {
                    onPayResult(PayCenterViewModel.this, response.getDataInfo().getStatus().equals("1"), response.getDataInfo().getOrderId(), 0);
                } else {
                    onPayResult(PayCenterViewModel.this, false, "", 0);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Hands the request's subscription to addDisposable, like the constructor's bus
                // subscription.
                addDisposable(d);
            }
        });
    }

    /**
     * Events carrying a PayBean for the view's WeChat or Alipay payment; this class does not post
     * them.
     */
    public class PayEvents {
        public SingleEventLiveData<PayBean> weixinPayEvent = new SingleEventLiveData<>();
        public SingleEventLiveData<PayBean> alipayPayEvent = new SingleEventLiveData<>();
    }
}
