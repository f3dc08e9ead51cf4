/*
 * Receives the outcome of a WeChat payment made for one PayBean: cancel and failure only show a
 * toast, while success asks the pay center's view model to query the order by the bean's order id.
 */
package app.pay.wxapi;

import com.renriria.dubbing.bean.response.PayBean;
import com.renriria.dubbing.ui.activity.voice.PayCenterActivity;
import com.renriria.dubbing.ui.viewModel.voice.PayCenterViewModel;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import base.util.ToastUtil;
import pay.wechat.callback.WxPayCallback;

/**
 * 微信支付结果回复监听器
 */
public class WxPayResultListener implements WxPayCallback {

    public final PayCenterActivity activity;
    /**
     * Supplies the order id that is queried after a successful payment.
     */
    public final PayBean bean;

    public WxPayResultListener(PayCenterActivity activity, PayBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onCancel(BaseResp baseResp) {
        ToastUtil.show("支付取消");
    }

    @Override
    public void onFailure(BaseResp baseResp) {
        ToastUtil.show("支付失败");
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
        ((PayCenterViewModel) activity.viewModel).queryOrder(bean.getOrderId());
    }
}
