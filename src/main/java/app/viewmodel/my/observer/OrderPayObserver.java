/*
 * Receives the payment order for an OrderViewModel row. A successful response's PayBean goes to
 * alipayEvent when the pay type is "alipay" and to wechatEvent for any other type. A failed
 * response shows the server's error message.
 */
package app.viewmodel.my.observer;

import com.renriria.dubbing.bean.response.PayBean;
import com.renriria.dubbing.ui.viewModel.my.OrderViewModel;
import com.wellazo.mybase.http.base.BaseResponse;

import app.net.BaseObserver;
import base.util.ToastUtil;
import app.log.core.LogUtil;
import io.reactivex.disposables.Disposable;

public class OrderPayObserver extends BaseObserver {
    public final OrderViewModel viewModel;
    public final String payType;

    public OrderPayObserver(OrderViewModel viewModel, String payType) {
        this.viewModel = viewModel;
        this.payType = payType;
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
        BaseResponse<PayBean> response = (BaseResponse<PayBean>) t;
        if (response.isSuccess()) {
            LogUtil.d("支付参数---》" + response.getDataInfo().getOrderStr());
            // payType must not be null, since equals is called on it. Loading is hidden only on a
            // failed response or an error; it stays shown after a success.
            if (payType.equals("alipay")) {
                viewModel.events.alipayEvent.post(response.getDataInfo());
            } else {
                viewModel.events.wechatEvent.post(response.getDataInfo());
            }
        } else {
            ToastUtil.show(response.getStatus().getErrMsg());
            viewModel.hideLoading();
        }
    }
}
