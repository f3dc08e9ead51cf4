/*
 * Handles payment results on the order page. Confirming only shows a toast. Cancel and failure
 * show a toast, reload the order list and hide the loading indicator, and failure also logs the
 * result fields. Success queries the pay result by the PayBean's order id and does not hide the
 * loading indicator here.
 */
package app.ui.listeners;

import com.renriria.dubbing.bean.response.PayBean;
import com.renriria.dubbing.ui.activity.my.OrderActivity;

import app.log.core.LogUtil;
import base.util.ToastUtil;
import pay.core.PayResult;
import pay.core.callback.PayResultCallback;

/**
 * 订单支付监听器
 * 处理支付结果的返回和订单列表刷新
 */
public class OrderPayListener implements PayResultCallback {
    public final PayBean payBean;
    public final OrderActivity activity;

    /**
     * 构造函数
     *
     * @param activity 关联的订单Activity
     * @param payBean 支付信息Bean对象
     */
    public OrderPayListener(OrderActivity activity, PayBean payBean) {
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
        ToastUtil.show("支付结果确认中...");
    }

    /**
     * 支付取消回调
     * 显示用户已取消支付的提示并刷新订单列表
     *
     * @param payResult 支付结果对象
     */
    @Override
    public void onCancel(PayResult payResult) {
        ToastUtil.show("您已取消支付");
        // Reloading after a cancel lets the list show the order's current state from the view
        // model.
        activity.viewModel.loadOrders();
        activity.hideLoading();
    }

    /**
     * 支付失败回调
     * 显示失败信息、记录状态码并刷新订单列表
     *
     * @param payResult 支付结果对象
     */
    @Override
    public void onFailure(PayResult payResult) {
        ToastUtil.show("支付失败\n" + payResult.message);
        LogUtil.d("状态码--->" + payResult.statusCode);
        LogUtil.d("getResult--->" + payResult.result);
        LogUtil.d("getResult--->" + payResult.message);
        activity.hideLoading();
        activity.viewModel.loadOrders();
    }

    /**
     * 支付成功回调
     * 按订单号查询支付结果
     *
     * @param payResult 支付结果对象
     */
    @Override
    public void onSuccess(PayResult payResult) {
        // The order id comes from the PayBean captured at construction.
        activity.viewModel.queryPayResult(payBean.getOrderId());
    }
}
