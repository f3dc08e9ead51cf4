/*
 * Payment screen for exporting one dubbing: initView picks the price band that matches the text
 * length, fills the view model's labels and decides whether the coin balance covers the price.
 * observeViewModel then hands the view model's payment orders to the WeChat or Alipay SDK.
 */
package com.renriria.dubbing.ui.activity.voice;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.bean.response.PriceBean;
import com.renriria.dubbing.ui.viewModel.voice.PayCenterViewModel;
import com.wellazo.mybase.base.BaseActivity;

import app.databinding.PayCenterBinding;
import app.pay.wxapi.PayCenterPayListener;
import app.pay.wxapi.WxPayResultListener;
import base.util.ToastUtil;
import pay.alipay.AliPay;
import pay.wechat.WxPay;

/**
 * Pays for exporting one dubbing. Callers pass "content_length" (the text length, which picks the
 * price from the logged-in user's price list), "orderDesc" and "dubId".
 */
public class PayCenterActivity extends BaseActivity<PayCenterBinding, PayCenterViewModel> {

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pay_center;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    /**
     * The view model sends orderId as the price (coins, or yuan with "00" appended), payTitle as
     * the dub id and payMoney as the order description.
     */
    @Override
    public void initView() {
        // A missing extra gives 0, which only matches a band starting at 0.
        int contentLength = getIntent().getIntExtra("content_length", 0);
        viewModel.payTitle.set(getIntent().getStringExtra("dubId"));
        viewModel.payMoney.set(getIntent().getStringExtra("orderDesc"));
        PriceBean price = null;
        if (viewModel.priceList != null) {
            for (PriceBean bean : viewModel.priceList) {
                // Bands are inclusive and the first match wins; with length 150 and bands 0–100
                // and 101–500, the second band is chosen.
                if (toInt(bean.getSetFrom()) <= contentLength && contentLength <= toInt(bean.getSetTo())) {
                    price = bean;
                    break;
                }
            }
        }
        // No price list or no matching band shows a toast and leaves the price labels unset.
        if (price == null) {
            ToastUtil.show("获取价格失败");
            return;
        }
        viewModel.orderId = price.getPrice();
        viewModel.priceText.set(price.getPrice() + "元");
        viewModel.balanceText.set(price.getPrice() + "金币");
        int coins = viewModel.loginBean != null ? toInt(viewModel.loginBean.getCoins()) : 0;
        // Example: coins "30" and price "50" give false; a missing login bean counts as 0 coins.
        viewModel.canPay.set(coins >= toInt(price.getPrice()));
    }

    @Override
    public void observeViewModel() {
        viewModel.payEvents.weixinPayEvent.observe(this, bean ->
                WxPay.pay(this, bean.getOrderStr(), new WxPayResultListener(this, bean)));
        viewModel.payEvents.alipayPayEvent.observe(this, bean ->
                AliPay.pay(this, bean.getOrderStr(), new PayCenterPayListener(this, bean)));
    }

    /**
     * Trims and parses; null, blank or non-integer text such as "12.5" reads as 0 instead of
     * throwing.
     */
    private static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
