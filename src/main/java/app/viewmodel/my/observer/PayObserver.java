/*
 * Receives the payment order for BuyGoldViewModel and routes the PayBean to the alipay event when
 * the pay type is "alipay" and to the wechat event otherwise. A failed response shows the server's
 * error message, and no path touches loading.
 */
package app.viewmodel.my.observer;

import com.renriria.dubbing.bean.response.PayBean;
import com.renriria.dubbing.ui.viewModel.my.BuyGoldViewModel;
import com.wellazo.mybase.http.base.BaseResponse;

import app.net.BaseObserver;
import base.util.ToastUtil;
import app.log.core.LogUtil;
import io.reactivex.disposables.Disposable;

public class PayObserver extends BaseObserver {
    public final BuyGoldViewModel viewModel;
    public final String payType;

    public PayObserver(BuyGoldViewModel viewModel, String payType) {
        this.viewModel = viewModel;
        this.payType = payType;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(Object t) {
        BaseResponse<PayBean> response = (BaseResponse<PayBean>) t;
        if (response.isSuccess()) {
            LogUtil.d("支付参数---》" + response.getDataInfo().getOrderStr());
            // equals is called on payType itself, so it must not be null; any value other than
            // "alipay" takes the wechat path.
            if (payType.equals("alipay")) {
                viewModel.events.alipay.post(response.getDataInfo());
            } else {
                viewModel.events.wechat.post(response.getDataInfo());
            }
        } else {
            ToastUtil.show(response.getStatus().getErrMsg());
        }
    }
}
