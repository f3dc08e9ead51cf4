/*
 * Handles the WxPayCallback results on the order page. Cancel and failure reload the order list,
 * show a toast and hide the loading indicator. Success queries the pay result by the order id from
 * the PayBean given at construction. No callback reads the BaseResp argument.
 */
package app.ui.listeners;

import com.renriria.dubbing.bean.response.PayBean;
import com.renriria.dubbing.ui.activity.my.OrderActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import base.util.ToastUtil;
import pay.wechat.callback.WxPayCallback;

/**
 * 订单微信支付监听器
 * 处理微信支付结果的返回和订单列表刷新
 */
public class OrderWechatPayListener implements WxPayCallback {
    public final OrderActivity activity;
    public final PayBean payBean;

    /**
     * 构造函数
     *
     * @param activity 关联的订单Activity
     * @param payBean 支付信息Bean对象
     */
    public OrderWechatPayListener(OrderActivity activity, PayBean payBean) {
        this.activity = activity;
        this.payBean = payBean;
    }

    /**
     * 支付取消回调
     * 刷新订单列表并显示支付取消的提示
     *
     * @param baseResp 微信支付结果对象
     */
    @Override
    public void onCancel(BaseResp baseResp) {
        // Cancel and failure run the same three steps, with the order list reload first.
        activity.viewModel.loadOrders();
        ToastUtil.show("支付取消");
        activity.hideLoading();
    }

    /**
     * 支付失败回调
     * 刷新订单列表并显示失败信息
     *
     * @param baseResp 微信支付结果对象
     */
    @Override
    public void onFailure(BaseResp baseResp) {
        activity.viewModel.loadOrders();
        ToastUtil.show("支付失败");
        activity.hideLoading();
    }

    /**
     * 支付成功回调
     * 按订单号查询支付结果
     *
     * @param baseResp 微信支付结果对象
     */
    @Override
    public void onSuccess(BaseResp baseResp) {
        // Loading stays visible here until whatever follows the pay result query ends it.
        activity.viewModel.queryPayResult(payBean.getOrderId());
    }
}
