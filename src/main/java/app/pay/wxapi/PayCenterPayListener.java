/*
 * Reports a payment result for the pay center page. Confirming, cancel and failure only show a
 * toast, and failure also logs the status code, result and message. Success asks the view model to
 * query the order by the id in the PayBean given at construction. The order is not marked paid
 * here; that outcome comes from the query.
 */
package app.pay.wxapi;

import com.renriria.dubbing.bean.response.PayBean;
import com.renriria.dubbing.ui.activity.voice.PayCenterActivity;

import app.log.core.LogUtil;
import base.util.ToastUtil;
import pay.core.PayResult;
import pay.core.callback.PayResultCallback;

public class PayCenterPayListener implements PayResultCallback {
    // 关联的PayCenterActivity实例
    public final PayCenterActivity activity;
    // 支付参数Bean
    public final PayBean payBean;

    /**
     * 构造函数，初始化支付监听器
     *
     * @param activity 关联的PayCenterActivity实例
     * @param payBean 支付参数Bean
     */
    public PayCenterPayListener(PayCenterActivity activity, PayBean payBean) {
        this.activity = activity;
        this.payBean = payBean;
    }

    /**
     * 支付结果确认中回调
     * @param payResult 支付结果
     */
    @Override
    public void onConfirming(PayResult payResult) {
        ToastUtil.show("支付结果确认中...");
    }

    /**
     * 支付取消回调
     * @param payResult 支付结果
     */
    @Override
    public void onCancel(PayResult payResult) {
        ToastUtil.show("您已取消支付");
    }

    /**
     * 支付失败回调
     * @param payResult 支付结果
     */
    @Override
    public void onFailure(PayResult payResult) {
        // The message is appended after a line break, so a null message shows as the text null.
        ToastUtil.show("支付失败\n" + payResult.message);
        LogUtil.d("状态码--->" + payResult.statusCode);
        LogUtil.d("getResult--->" + payResult.result);
        LogUtil.d("getResult--->" + payResult.message);
    }

    /**
     * 支付成功回调
     * @param payResult 支付结果
     */
    @Override
    public void onSuccess(PayResult payResult) {
        // The order id comes from the PayBean captured when the payment started, not from the
        // result object.
        activity.viewModel.queryOrder(payBean.getOrderId());
    }
}
