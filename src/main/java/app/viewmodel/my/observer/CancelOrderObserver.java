/*
 * Completes an order cancel for OrderViewModel. On success it removes from orderItems the order
 * that was captured at construction. Then, on success and failure alike, either a toast reports
 * the outcome or, when toasts are off, the order list is reloaded.
 */
package app.viewmodel.my.observer;

import com.renriria.dubbing.ui.viewModel.my.OrderViewModel;
import com.wellazo.mybase.http.base.BaseResponse;

import app.net.BaseObserver;
import base.util.ToastUtil;
import io.reactivex.disposables.Disposable;

public class CancelOrderObserver extends BaseObserver {
    public final OrderViewModel viewModel;
    /**
     * True reports the outcome only by a toast; false shows no toast and calls loadOrders instead.
     */
    public final boolean showToast;
    // The order at position when the cancel was sent; an earlier removal may have moved it.
    public final OrderItemViewModel item;

    public CancelOrderObserver(OrderViewModel viewModel, int position, boolean showToast) {
        this.viewModel = viewModel;
        this.showToast = showToast;
        this.item = viewModel.orderItems.get(position);
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(Object t) {
        BaseResponse response = (BaseResponse) t;
        if (response.isSuccess()) {
            // Removing by object rather than by index removes the captured order even if its
            // position has changed since.
            viewModel.orderItems.remove(item);
            if (showToast) {
                ToastUtil.show("取消成功");
            } else {
                viewModel.loadOrders();
            }
        } else {
            if (showToast) {
                ToastUtil.show("取消失败");
            } else {
                viewModel.loadOrders();
            }
        }
        // Loading ends after success or failure alike, and after an error below.
        viewModel.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.hideLoading();
    }
}
