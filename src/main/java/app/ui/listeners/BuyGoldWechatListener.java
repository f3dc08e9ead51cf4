package app.ui.listeners;

import com.renriria.dubbing.bean.response.PayBean;
import com.renriria.dubbing.ui.activity.my.BuyGoldActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import base.util.ToastUtil;
import pay.wechat.callback.WxPayCallback;

/**
 * 购买金币微信支付监听器
 * 处理微信支付结果的返回
 */
public class BuyGoldWechatListener implements WxPayCallback {
    /**
     * WeChat payment callback for the buy-coins page. It keeps the order bean so a success can be
     * checked by order id.
     */
    public final PayBean payBean;
    public final BuyGoldActivity activity;

    /**
     * 构造函数
     *
     * @param activity 关联的购买金币Activity
     * @param payBean 支付信息Bean对象
     */
    public BuyGoldWechatListener(BuyGoldActivity activity, PayBean payBean) {
        this.activity = activity;
        this.payBean = payBean;
    }

    /**
     * 支付取消回调
     * 显示支付取消的提示
     *
     * @param baseResp 微信支付结果对象
     */
    @Override
    public void onCancel(BaseResp baseResp) {
        ToastUtil.show("支付取消");
    }

    /**
     * 支付失败回调
     * 显示失败信息
     *
     * @param baseResp 微信支付结果对象
     */
    @Override
    public void onFailure(BaseResp baseResp) {
        // The BaseResp is not read, so this toast never carries WeChat's own error detail.
        ToastUtil.show("支付失败");
    }

    /**
     * 支付成功回调
     * 按订单号查询支付结果
     *
     * @param baseResp 微信支付结果对象
     */
    @Override
    public void onSuccess(BaseResp baseResp) {
        // Success only starts a result query by order id. Nothing else happens in this class.
        activity.viewModel.queryPayResult(payBean.getOrderId());
    }
}
