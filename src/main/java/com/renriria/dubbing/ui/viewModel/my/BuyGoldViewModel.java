/*
 * Drives a coin top-up screen. The user picks a payment method, and checking one method clears the
 * other. The user also picks a package, whose productId and amount are set outside this class.
 * payCommand validates these choices, then pay sends an order request handled by PayObserver.
 * requestGoldList fetches packages through BuyGoldObserver, and restoreGoldList republishes a list
 * cached under the key BuyGoldViewModel. queryPayResult asks the server for an order's status; on
 * status 1 it writes the returned coin balance into the stored login data and posts an RxBus
 * event. showPayResult then opens PayResultActivity and closes this screen.
 */
package com.renriria.dubbing.ui.viewModel.my;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.callback.Action;
import app.callback.Notifier;
import app.callback.ValueCallback;
import app.livedata.SingleEventLiveData;
import app.net.BaseObserver;
import app.net.HttpUtils;
import app.util.result.ResultHolder;
import app.viewmodel.my.observer.BuyGoldObserver;
import app.viewmodel.my.observer.PayObserver;

import com.renriria.dubbing.bean.request.BaseRequest;
import com.renriria.dubbing.bean.request.PayInfo;
import com.renriria.dubbing.bean.request.PayResultInfo;
import com.renriria.dubbing.bean.request.RequestInfo;
import com.renriria.dubbing.bean.response.GoldBean;
import com.renriria.dubbing.bean.response.LoginBean;
import com.renriria.dubbing.bean.response.PayBean;
import com.renriria.dubbing.bean.response.PayResultBean;
import com.renriria.dubbing.ui.activity.my.PayResultActivity;
import com.wellazo.mybase.base.BaseViewModel;
import com.wellazo.mybase.bus.RxBus;
import com.wellazo.mybase.http.base.BaseResponse;

import common.binding.BindingAdapters;
import app.network.api.HttpRepository;
import base.util.ToastUtil;
import app.base.kit.util.SpUtil;

import app.dubbing.audio.ACache;
import app.dubbing.audio.GsonUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BuyGoldViewModel extends BaseViewModel {
    public BuyGoldViewModel(Application application) {
        super(application);
        cache = ACache.get(application);
    }

    public Notifier backCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            finish();
        }
    });

    public ObservableBoolean isWechatPay = new ObservableBoolean(true);
    /**
     * Checking WeChat clears Alipay, but unchecking it leaves Alipay alone, so both flags can end
     * up false, a state payCommand rejects.
     */
    public Notifier wechatCheckedCommand = new Notifier<>(new ValueCallback<Boolean>() {
        @Override
        public void accept(Boolean flag) {
            isWechatPay.set(flag);
            if (isWechatPay.get()) {
                isAlipayPay.set(false);
            }
        }
    });

    public ObservableBoolean isAlipayPay = new ObservableBoolean(false);
    /**
     * Mirror of wechatCheckedCommand: true clears isWechatPay, while false only clears this flag.
     */
    public Notifier alipayCheckedCommand = new Notifier<>(new ValueCallback<Boolean>() {
        @Override
        public void accept(Boolean flag) {
            isAlipayPay.set(flag);
            if (isAlipayPay.get()) {
                isWechatPay.set(false);
            }
        }
    });

    public Notifier payCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            // The checks run in order: payment method, then amount, then productId inside pay; the
            // first value missing shows its toast and stops the payment.
            if (!(isAlipayPay.get() || isWechatPay.get())) {
                ToastUtil.show("请选择支付方式");
                return;
            }

            if (BindingAdapters.isEmpty(amount.get())) {
                ToastUtil.show("请选择金币套餐");
                return;
            }

            // Alipay is chosen only when its flag is set; otherwise the method must be WeChat,
            // because the check above rejected neither being set. The strings alipay and weixin
            // are passed on as payType to both PayInfo and PayObserver.
            if (isAlipayPay.get()) {
                pay(BuyGoldViewModel.this, "alipay");
            } else {
                pay(BuyGoldViewModel.this, "weixin");
            }
        }
    });

    /**
     * One-shot events: goldList delivers the package list, and alipay and wechat each carry a
     * PayBean order reply for the matching payment method.
     */
    public class GoldEvents {
        public SingleEventLiveData<List<GoldBean>> goldList = new SingleEventLiveData<>();
        public SingleEventLiveData<PayBean> alipay = new SingleEventLiveData<>();
        public SingleEventLiveData<PayBean> wechat = new SingleEventLiveData<>();
    }

    public ACache cache;
    public GoldEvents events = new GoldEvents();
    /**
     * Both productId and amount must be set before paying: an empty productId is caught in pay, an
     * empty amount in payCommand.
     */
    public ObservableField<String> productId = new ObservableField<>();

    // 支付金额（单位元）
    public ObservableField<String> amount = new ObservableField<>();

    /**
     * 发起充值请求
     *
     * @param payType 第三方支付类型 alipay 阿里支付、weixin微信支付
     */
    public static void pay(BuyGoldViewModel viewModel, String payType) {
        if (BindingAdapters.isEmpty(viewModel.productId.get())) {
            ToastUtil.show("请选择要充值的套餐");
            return;
        }

                // 总共多少钱,单位分
        String total = viewModel.amount.get() + "00";
        // PayInfo bundles the total in fen, the order description, payType, the package id and the
        // fixed string coin.
        BaseRequest request =
                new BaseRequest<>(new RequestInfo(viewModel.context), new PayInfo(total,
                        "金币充值", payType, viewModel.productId.get(), "coin"));
        // Unlike the apiService calls in this class, the JSON goes to requestOrder with no
        // encryptedBody wrapper here; PayObserver gets the view model and payType to act on the
        // reply.
        HttpRepository.getInstance().requestOrder(GsonUtil.toJson(request))
                .subscribe(new PayObserver(viewModel, payType));
    }

    // 获取金币套餐列表
    public void requestGoldList() {
        BaseRequest request = new BaseRequest<>(new RequestInfo(context), null);
        HttpRepository httpRepository = HttpRepository.getInstance();
        // Unlike the bill and sign-out requests, no ResponseMapper is attached here, so
        // BuyGoldObserver receives the stream straight from apiService after the schedulers are
        // applied.
        httpRepository.applySchedulers(httpRepository.apiService.getGoldList(HttpUtils.encryptedBody(GsonUtil.toJson(request))))
                .subscribe(new BuyGoldObserver(this));
    }

    // 从缓存中恢复数据
    public static void restoreGoldList(BuyGoldViewModel viewModel) {
        // Unchecked cast: the entry under BuyGoldViewModel has to be a List of GoldBean. With no
        // cached entry, the user sees only a failure toast and goldList does not fire.
        Object cached = viewModel.cache.getObject("BuyGoldViewModel");
        if (cached != null) {
            List<GoldBean> goldList = (List<GoldBean>) viewModel.cache.getObject("BuyGoldViewModel");
            viewModel.events.goldList.setValue(goldList);
        } else {
            ToastUtil.show("获取金币列表失败");
        }
    }

    // 显示支付结果
    public static void showPayResult(BuyGoldViewModel viewModel, boolean payStatus) {
        // The extras carry the outcome under pay_status and a fixed type of 2. Finishing right
        // after the launch means leaving the result screen does not return to this purchase
        // screen.
        Bundle bundle = new Bundle();
        bundle.putBoolean("pay_status", payStatus);
        bundle.putInt("type", 2);
        viewModel.startActivity(PayResultActivity.class, bundle);
        viewModel.finish();
    }

    /**
     * 查询支付结果
     * @param orderNo 订单号
     */
    public void queryPayResult(String orderNo){
        BaseRequest request =
                new BaseRequest<>(new RequestInfo(context),new PayResultInfo(orderNo));
        // Uses requestPay with an explicit endpoint path instead of an apiService method; the
        // disposable is handed to addSubscribe like the other requests.
        HttpRepository.getInstance().requestPay("rtInterAct/bill/orderquery",GsonUtil.toJson(request))
                .subscribe(new BaseObserver<BaseResponse<PayResultBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onNext(BaseResponse<PayResultBean> response) {
                if(response.isSuccess()){
                    // Status 1 is the only value treated as paid; any other status, and any
                    // unsuccessful response, shows a failed result.
                    if(response.getDataInfo().getStatus().equals("1")){
                        // Updates the coins on the stored LOGIN_BEAN so later reads see the new
                        // balance, then posts a ResultHolder on RxBus for subscribers before this
                        // screen closes.
                        LoginBean loginBean = SpUtil.getInstance().get("LOGIN_BEAN", LoginBean.class);
                        loginBean.setCoins(response.getDataInfo().getCoins());
                        SpUtil.getInstance().put("LOGIN_BEAN",loginBean);

                        RxBus.getDefault().post(new ResultHolder<>(3012));
                        showPayResult(BuyGoldViewModel.this,true);
                    }else {
                        showPayResult(BuyGoldViewModel.this,false);
                    }
                }else {
                    showPayResult(BuyGoldViewModel.this,false);
                }
            }
        });
    }
}
