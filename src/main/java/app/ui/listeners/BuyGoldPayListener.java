/*
 * Maps each payment outcome on the buy gold page to a reaction: toasts for confirming, cancel and
 * failure, with failure also logging the status code, result and message. On success it queries
 * the pay result by the order id from the PayBean it was built with. None of the callbacks change
 * the page's views directly.
 */
package app.ui.listeners;

import com.renriria.dubbing.bean.response.PayBean;
import com.renriria.dubbing.ui.activity.my.BuyGoldActivity;

import app.log.core.LogUtil;
import base.util.ToastUtil;
import pay.core.PayResult;
import pay.core.callback.PayResultCallback;

/**
 * 购买金币支付监听器
 * 处理支付结果的返回
 */
public class BuyGoldPayListener implements PayResultCallback {
    public final PayBean payBean;
    public final BuyGoldActivity activity;

    /**
     * 构造函数
     *
     * @param activity 关联的购买金币Activity
     * @param payBean 支付信息Bean对象
     */
    public BuyGoldPayListener(BuyGoldActivity activity, PayBean payBean) {
        this.activity = activity;
        this.payBean = payBean;
    }

    /**
     * 支付正在确认中回调
     * 显示提示信息给用户
     *
     * @param payResult 支付结果对象
     */
    @Override
    public void onConfirming(PayResult payResult) {
        // No follow-up query starts while the result is still being confirmed.
        ToastUtil.show("支付结果确认中...");
    }

    /**
     * 支付取消回调
     * 显示用户已取消支付的提示
     *
     * @param payResult 支付结果对象
     */
    @Override
    public void onCancel(PayResult payResult) {
        ToastUtil.show("您已取消支付");
    }

    /**
     * 支付失败回调
     * 显示失败信息并记录状态码和结果
     *
     * @param payResult 支付结果对象
     */
    @Override
    public void onFailure(PayResult payResult) {
        ToastUtil.show("支付失败\n" + payResult.message);
        LogUtil.d("状态码--->" + payResult.statusCode);
        LogUtil.d("getResult--->" + payResult.result);
        LogUtil.d("getResult--->" + payResult.message);
    }

    /**
     * 支付成功回调
     * 按订单号查询支付结果
     *
     * @param payResult 支付结果对象
     */
    @Override
    public void onSuccess(PayResult payResult) {
        // This uses queryPayResult with the order id captured at construction, not anything read
        // from payResult.
        activity.viewModel.queryPayResult(payBean.getOrderId());
    }
}
