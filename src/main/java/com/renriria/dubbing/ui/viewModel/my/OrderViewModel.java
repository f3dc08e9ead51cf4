/*
 * Loads the user's dub order list from the server and exposes it to data binding as a list of item
 * view models. loadOrders sends an encrypted request. A successful response goes to showOrders,
 * while an unsuccessful response or an error goes to restoreOrders, which reuses the last list
 * that showOrders stored in the ACache under the key "OrderViewModel". Both paths end by firing
 * loadFinishedEvent. queryPayResult asks the server about a payment and, when it succeeded,
 * reloads the orders.
 */
package com.renriria.dubbing.ui.viewModel.my;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.bean.request.BaseRequest;
import com.renriria.dubbing.bean.request.PayResultInfo;
import com.renriria.dubbing.bean.request.RequestInfo;
import com.renriria.dubbing.bean.response.DubOrderBean;
import com.renriria.dubbing.bean.response.DubOrderListBean;
import com.renriria.dubbing.bean.response.PayBean;
import com.wellazo.mybase.base.BaseViewModel;
import com.wellazo.mybase.http.base.BaseResponse;

import common.binding.BindingAdapters;
import app.network.api.HttpRepository;
import app.network.api.ResponseMapper;
import app.viewmodel.my.observer.OrderItemViewModel;
import app.dubbing.audio.ACache;
import app.dubbing.audio.GsonUtil;
import app.callback.Action;
import app.callback.Notifier;
import app.livedata.SingleEventLiveData;
import app.net.BaseObserver;
import app.net.HttpUtils;
import base.util.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

//订单管理
public class OrderViewModel extends BaseViewModel {

    /**
     * The view observes these events; each SingleEventLiveData is fired with null as a bare
     * signal.
     */
    public OrderEvents events = new OrderEvents();

    /**
     * showOrders sets this to true once a non-empty list arrives, and nothing in this class sets
     * it back to false.
     */
    public ObservableBoolean hasOrders = new ObservableBoolean(false);

    public ObservableList<OrderItemViewModel> orderItems = new ObservableArrayList<>();
    /**
     * Binds each item view model to the item_order layout through its viewModel variable.
     */
    public ItemBinding<OrderItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_order);

    public ObservableField<String> payBillId = new ObservableField<>();

    public ObservableInt payIndex = new ObservableInt();

    public ACache cache;

    public OrderViewModel(Application application) {
        super(application);
        // The cache is opened with the application context in the constructor, before any load can
        // run, since restoreOrders reads it and showOrders writes it.
        cache = ACache.get(application);
    }

    public Notifier closeCommand = new Notifier(new Action() {
        @Override
        public void call() {
            finish();
        }
    });


    public Notifier reloadCommand = new Notifier(new Action() {
        @Override
        public void call() {
            loadOrders();
        }
    });

    public Notifier noMoreCommand = new Notifier(new Action() {
        @Override
        public void call() {
            ToastUtil.show("没有更多了");
            events.noMoreEvent.setValue(null);
        }
    });

    public class OrderEvents {
        public SingleEventLiveData loadFinishedEvent = new SingleEventLiveData();
        public SingleEventLiveData noMoreEvent = new SingleEventLiveData();
        public SingleEventLiveData<PayBean> alipayEvent = new SingleEventLiveData<>();

        public SingleEventLiveData<PayBean> wechatEvent = new SingleEventLiveData<>();
    }

    public void loadOrders() {
        // The data part of the request is null, so the server gets only the client info built from
        // the context.
        BaseRequest<Object> orderSum = new BaseRequest<>(new RequestInfo(context), null);
        HttpRepository repository = HttpRepository.getInstance();
        String json = GsonUtil.toJson(orderSum);
        // The JSON is encrypted before sending, and the response passes through ResponseMapper.
        // applySchedulers then sets the threads before subscribing.
        repository.applySchedulers(repository.apiService.getDubOrderList(HttpUtils.encryptedBody(json))
                        .map(new ResponseMapper(repository)))
                .subscribe(new BaseObserver<BaseResponse<DubOrderListBean>>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the subscription to addDisposable lets the base view model keep
                        // track of it.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<DubOrderListBean> response) {
                        // An unsuccessful response is handled like a network error and falls back
                        // to the cache.
                        if (response.isSuccess()) {
                            showOrders(response.getDataInfo().getBillList());
                        } else {
                        restoreOrders(OrderViewModel.this);
                    }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so the base observer's error handling still
                        // happens before the cached list is shown.
                        super.onError(e);
                        restoreOrders(OrderViewModel.this);
                    }

                });
    }

    // falls back to the cached order list when the request fails
    public static void restoreOrders(OrderViewModel viewModel) {
        // The cached value is cast without a check; in this class it is only written by
        // showOrders, from the server's bill list.
        if (viewModel.cache.getObject("OrderViewModel") != null) {
            viewModel.showOrders((List<DubOrderBean>)
                    viewModel.cache.getObject("OrderViewModel"));
        } else {
            // With no cached list, only the load-finished event fires and hasOrders keeps its current
            // value.
            viewModel.events.loadFinishedEvent.setValue(null);
        }
    }

    public final void showOrders(List<DubOrderBean> orders) {
        // An empty list, or one that isNotEmpty rejects, changes nothing here. The current items,
        // hasOrders and the cache stay as they were, and only the load-finished event fires.
        if (BindingAdapters.isNotEmpty(orders)) {
            hasOrders.set(true);
            // Items are cleared before they are rebuilt, so a reload replaces the list instead of
            // appending to it. For example, a reload that returns 3 orders after an earlier 5
            // leaves 3 items.
            orderItems.clear();
            // The list is cached before the items are built, and this cast throws if the list
            // object is not Serializable.
            cache.putObject("OrderViewModel", (Serializable) orders);
            for (DubOrderBean bean : orders) {
                orderItems.add(new OrderItemViewModel(OrderViewModel.this, bean));
            }
        }
        // This fires on every call, whether or not the list was empty, so the view always learns
        // that the load has ended.
        events.loadFinishedEvent.setValue(null);
    }

    public void queryPayResult(String out_trade_no) {
        // The payload is the trade number wrapped in PayResultInfo. It is sent as plain JSON to
        // the order query endpoint through requestPay.
        BaseRequest<PayResultInfo> queryPayResultInfo = new BaseRequest<>(new RequestInfo(context), new PayResultInfo(out_trade_no));
        HttpRepository.getInstance().requestPay("rtInterAct/bill/orderquery", GsonUtil.toJson(queryPayResultInfo)).subscribe(new BaseObserver<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    ToastUtil.show("支付成功!");
                    // Only a successful query fetches the order list again.
                    loadOrders();
                } else {
                    ToastUtil.show("支付失败!");
                }
                // hideLoading runs on both success and failure here, and onError also calls it, so
                // every outcome clears the loading state.
                OrderViewModel.this.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                OrderViewModel.this.hideLoading();
            }
        });
    }
}
