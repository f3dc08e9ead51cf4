/*
 * Reports the result of a gold payment on OrderViewModel. A success shows a toast and reloads the
 * order list, a failure only shows a toast, and both end by hiding loading, as an error does.
 */
package app.viewmodel.my.observer;

import com.renriria.dubbing.ui.viewModel.my.OrderViewModel;
import com.wellazo.mybase.http.base.BaseResponse;

import app.net.BaseObserver;
import base.util.ToastUtil;
import io.reactivex.disposables.Disposable;

public class OrderPayResultObserver extends BaseObserver {
    public final OrderViewModel viewModel;

    public OrderPayResultObserver(OrderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.hideLoading();
    }

    @Override
    public void onNext(Object t) {
        BaseResponse response = (BaseResponse) t;
        if (response.isSuccess()) {
            ToastUtil.show("支付成功!");
            // Only a success reloads the orders; a failed payment leaves the list as it was.
            viewModel.loadOrders();
        } else {
            ToastUtil.show("支付失败!");
        }
        viewModel.hideLoading();
    }
}
