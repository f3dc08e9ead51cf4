/*
 * Orders screen. initView starts the first load. observeViewModel stops the refresh layout's
 * spinners and sends order strings to the payment SDKs. A new payment listener is built for each
 * order and gets the order bean.
 */
package com.renriria.dubbing.ui.activity.my;

import android.os.Bundle;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.viewModel.my.OrderViewModel;
import com.wellazo.mybase.base.BaseActivity;

import app.databinding.ActivityOrderBinding;
import app.ui.listeners.OrderPayListener;
import app.ui.listeners.OrderWechatPayListener;
import pay.alipay.AliPay;
import pay.wechat.WxPay;

/**
 * 订单: loads the orders on open, ends the pull-to-refresh states and hands the payment parameters of
 * an unpaid order to Alipay or WeChat Pay; their listeners ask the server whether it was paid.
 */
public class OrderActivity extends BaseActivity<ActivityOrderBinding, OrderViewModel> {
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_order;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        // Runs once in initView, so orders are requested as soon as the screen opens.
        viewModel.loadOrders();
    }

    @Override
    public void observeViewModel() {
        // loadFinishedEvent only stops the pull-down spinner; noMoreEvent on the next line stops
        // the load-more one.
        viewModel.events.loadFinishedEvent.observe(this, o -> binding.refreshLayout.finishRefresh());
        viewModel.events.noMoreEvent.observe(this, o -> binding.refreshLayout.finishLoadMore());
        // The order bean goes to the listener so the paid check after the SDK returns concerns
        // this order.
        viewModel.events.alipayEvent.observe(this, bean -> AliPay.pay(this, bean.getOrderStr(), new OrderPayListener(this, bean)));
        viewModel.events.wechatEvent.observe(this, bean -> WxPay.pay(this, bean.getOrderStr(), new OrderWechatPayListener(this, bean)));
    }
}
