/*
 * Receives the gold package list for BuyGoldViewModel. A successful list is cached under the key
 * "BuyGoldViewModel" and then posted to the view's goldList event. A failed response or an error
 * calls restoreGoldList instead, so both failure paths end the same way.
 */
package app.viewmodel.my.observer;

import com.renriria.dubbing.bean.response.GoldBean;
import com.renriria.dubbing.bean.response.GoldListBean;
import com.renriria.dubbing.ui.viewModel.my.BuyGoldViewModel;
import com.wellazo.mybase.http.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

import app.net.BaseObserver;
import app.log.core.LogUtil;
import io.reactivex.disposables.Disposable;

public class BuyGoldObserver extends BaseObserver {
    public final BuyGoldViewModel viewModel;

    public BuyGoldObserver(BuyGoldViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        BuyGoldViewModel.restoreGoldList(viewModel);
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(Object t) {
        BaseResponse<GoldListBean> response = (BaseResponse<GoldListBean>) t;
        LogUtil.d("金币列表--->" + response.isSuccess());
        if (response.isSuccess()) {
            List<GoldBean> goldList = response.getDataInfo().getSetList();
            // The list is cast to Serializable for the cache, so its runtime type must be
            // serializable, or this cast throws before anything is posted.
            viewModel.cache.putObject("BuyGoldViewModel", (Serializable) goldList);
            viewModel.events.goldList.post(goldList);
        } else {
            BuyGoldViewModel.restoreGoldList(viewModel);
        }
    }

}
