/*
 * Loads the user's bill list from the server and shows it as item view models in a refreshable
 * list. If the request fails or the server reports failure, it falls back to the last list kept in
 * ACache. requestBills posts an encrypted request. A successful reply goes to showBills, which
 * caches the list under the key BillViewModel and rebuilds bills. Any failure goes to
 * restoreBills, which replays the cached list through showBills. Every path ends by firing
 * finishRefresh so the view can end its refresh, and noMoreCommand ends load-more the same way.
 */
package com.renriria.dubbing.ui.viewModel.my;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import app.callback.Action;
import app.callback.Notifier;
import app.livedata.SingleEventLiveData;
import app.net.HttpUtils;
import app.net.BaseObserver;
import app.viewmodel.my.observer.BillItemViewModel;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.bean.request.BaseRequest;
import com.renriria.dubbing.bean.request.RequestInfo;
import com.renriria.dubbing.bean.response.BillBean;
import com.renriria.dubbing.bean.response.BillListBean;
import com.wellazo.mybase.base.BaseViewModel;
import com.wellazo.mybase.http.base.BaseResponse;

import common.binding.BindingAdapters;
import app.network.api.ResponseMapper;
import app.network.api.HttpRepository;
import app.log.core.LogUtil;
import base.util.ToastUtil;

import app.dubbing.audio.ACache;
import app.dubbing.audio.GsonUtil;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class BillViewModel extends BaseViewModel {

    public BillViewModel(Application application) {
        super(application);
        // The cache is opened once per view model; showBills writes to it and restoreBills reads
        // from it.
        cache = ACache.get(application);
    }

    /**
     * One-shot signals with no payload, since both are only ever set to null; the view observes
     * them to end its refresh or load-more state.
     */
    public class LoadEvents {
        public SingleEventLiveData finishRefresh = new SingleEventLiveData<>();
        public SingleEventLiveData finishLoadMore = new SingleEventLiveData<>();
    }

    public Notifier backCommand = new Notifier(new Action() {
        @Override
        public void call() {
            finish();
        }
    });

    public Notifier reloadCommand = new Notifier(new Action() {
        @Override
        public void call() {
            requestBills();
        }
    });

    public LoadEvents events = new LoadEvents();

    /**
     * Answers every load-more request by showing a toast saying there is nothing more and firing
     * finishLoadMore; no further page is requested.
     */
    public Notifier noMoreCommand = new Notifier(new Action() {
        @Override
        public void call() {
            ToastUtil.show("没有更多了");
            events.finishLoadMore.setValue(null);
        }
    });

    public ACache cache;

    /**
     * Starts true and is only ever set to false, by showBills when a non-empty list arrives; an
     * empty reply leaves it unchanged.
     */
    public ObservableBoolean isEmpty = new ObservableBoolean(true);

    public ObservableList<BillItemViewModel> bills = new ObservableArrayList<>();
    public ItemBinding<BillItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_bill);

    // 获取账单
    public void requestBills() {
        // The data part is null, so the request carries only the RequestInfo built from the
        // context.
        BaseRequest request =
                new BaseRequest<>(new RequestInfo(context), null);

        LogUtil.debug("合成配音-->" + GsonUtil.toJson(request));

        HttpRepository httpRepository = HttpRepository.getInstance();
        String json = GsonUtil.toJson(request);
        // The body is the request JSON passed through HttpUtils.encryptedBody, and ResponseMapper
        // is attached before the schedulers are applied.
        httpRepository.applySchedulers(httpRepository.apiService.getBillList(HttpUtils.encryptedBody(json))
                .map(new ResponseMapper(httpRepository)))
                .subscribe(new BaseObserver<BaseResponse<BillListBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscribe(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse<BillListBean> response) {
                        // An unsuccessful response is handled like a network error: the cached
                        // list is shown instead of clearing the screen.
                        if (response.isSuccess()) {
                            showBills(response.getDataInfo().getBillList());
                        } else {
                            restoreBills(BillViewModel.this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        restoreBills(BillViewModel.this);
                    }
                });

    }

    // 从缓存中恢复数据
    public static void restoreBills(BillViewModel viewModel) {
        // The cast is unchecked; the entry is whatever showBills last stored, a List of BillBean.
        Object cached = viewModel.cache.getObject("BillViewModel");
        if (cached != null) {
            viewModel.showBills((List<BillBean>) viewModel.cache.getObject("BillViewModel"));
        } else {
            // With nothing cached the list stays as it is, but finishRefresh still has to fire or
            // the view would keep waiting for the refresh to end.
            viewModel.events.finishRefresh.setValue(null);
        }
    }

    public final void showBills(List<BillBean> billList) {
        // A list that fails isNotEmpty changes nothing: existing rows, isEmpty and the cache keep
        // their earlier values, so an empty reply still shows the last bills.
        if (BindingAdapters.isNotEmpty(billList)) {
            isEmpty.set(false);

            // Clearing first means each reply replaces the rows instead of appending; for example,
            // a reply of 3 bills after an earlier 5 leaves exactly 3 rows.
            bills.clear();
            if (BindingAdapters.isNotEmpty(billList)) {
                // The list is cached before rows are built so restoreBills can replay exactly this
                // reply; the cast requires the list object to be Serializable.
                cache.putObject("BillViewModel", (Serializable) billList);

                for (BillBean billBean : billList) {
                    bills.add(new BillItemViewModel(this, billBean));
                }
            }
        }

        // Fires on every call, whether or not rows changed, so the view always leaves its refresh
        // state.
        events.finishRefresh.setValue(null);
    }
}
