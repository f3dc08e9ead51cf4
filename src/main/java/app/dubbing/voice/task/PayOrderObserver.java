/*
 * Receives the created payment order for the pay center screen. It posts the PayBean to
 * alipayPayEvent when the order type is exactly "alipay", and to weixinPayEvent for any other
 * type. An unsuccessful response only shows the server's error message, and the subscription joins
 * the view model's disposables.
 */
package app.dubbing.voice.task;

import app.log.core.LogUtil;
import app.net.BaseObserver;
import base.util.ToastUtil;
import com.renriria.dubbing.bean.response.PayBean;
import com.renriria.dubbing.ui.viewModel.voice.PayCenterViewModel;
import com.wellazo.mybase.http.base.BaseResponse;
import io.reactivex.disposables.Disposable;

public class PayOrderObserver extends BaseObserver {
    public final PayCenterViewModel viewModel;
    /**
     * Compared with equals in onNext, so it must not be null.
     */
    public final String orderType;

    public PayOrderObserver(PayCenterViewModel viewModel, String goodsCode) {
        this.viewModel = viewModel;
        this.orderType = goodsCode;

    }

    @Override
    public void onNext(Object body) {
        BaseResponse<PayBean> payOrderBean = (BaseResponse<PayBean>) body;
        if (payOrderBean.isSuccess()) {
            LogUtil.log("支付参数---》" + payOrderBean.getDataInfo().getOrderStr());
            if (orderType.equals("alipay")) {
                viewModel.payEvents.alipayPayEvent.post(payOrderBean.getDataInfo());
            } else {
                viewModel.payEvents.weixinPayEvent.post(payOrderBean.getDataInfo());
            }
        } else {
            ToastUtil.show(payOrderBean.getStatus().getErrMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }
}
