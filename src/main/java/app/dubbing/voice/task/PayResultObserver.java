/*
 * Handles the payment-result query. On success it stores the returned coin count in the view
 * model's LoginBean, saves that bean to SpUtil under "LOGIN_BEAN", and reports success with the
 * order id. An unsuccessful response or a network error reports failure with an empty order id.
 * Every path passes 1 as the last argument of onPayResult.
 */
package app.dubbing.voice.task;

import app.net.BaseObserver;
import app.base.kit.util.SpUtil;
import com.renriria.dubbing.bean.response.PayResultBean;
import com.renriria.dubbing.ui.viewModel.voice.PayCenterViewModel;
import com.wellazo.mybase.http.base.BaseResponse;
import io.reactivex.disposables.Disposable;

/**
 * 支付订单回调
 */
public class PayResultObserver extends BaseObserver {
    public final PayCenterViewModel viewModel;

    public PayResultObserver(PayCenterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(Object payResultResponse) {
        BaseResponse<PayResultBean> payResultBean = (BaseResponse<PayResultBean>) payResultResponse;
        if (payResultBean.isSuccess()) {
            // 更新全局账号信息里面的金币数
            if (viewModel.loginBean != null) {
                viewModel.loginBean.setCoins(payResultBean.getDataInfo().getCoins());
                SpUtil.getInstance().put("LOGIN_BEAN", viewModel.loginBean);
            }

            PayCenterViewModel.onPayResult(viewModel,true,payResultBean.getDataInfo().getOrderId(), 1);
        }else {
            PayCenterViewModel.onPayResult(viewModel, false, "", 1);
        }
    }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        PayCenterViewModel.onPayResult(viewModel, false, "", 1);
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }
}
