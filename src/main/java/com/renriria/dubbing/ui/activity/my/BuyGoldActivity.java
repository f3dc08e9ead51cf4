/*
 * Connects the gold package list to the two payment SDKs. initView builds the adapter and asks for
 * packages, and observeViewModel fills the list. When the view model posts an order,
 * observeViewModel starts Alipay or WeChat Pay with its order string. The adapter field is shared
 * with the list observer, so it must exist before packages arrive.
 */
package com.renriria.dubbing.ui.activity.my;

import android.os.Bundle;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.viewModel.my.BuyGoldViewModel;
import com.wellazo.mybase.base.BaseActivity;

import app.databinding.ActivityBuyGoldBinding;
import app.dubbing.adapter.GoldAdapter;
import app.ui.listeners.BuyGoldPayListener;
import app.ui.listeners.BuyGoldWechatListener;
import pay.alipay.AliPay;
import pay.wechat.WxPay;

/**
 * 购买金币: shows the gold packages and hands the payment parameters of the new order to Alipay or
 * WeChat Pay; their listeners ask the server whether it was paid.
 */
public class BuyGoldActivity extends BaseActivity<ActivityBuyGoldBinding, BuyGoldViewModel> {
    public GoldAdapter adapter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_buy_gold;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        adapter = new GoldAdapter();
        // The listener gets this activity, so a tap on a package can reach this screen's view
        // model.
        adapter.listener = new GoldSelectListener(this);
        binding.recyclerView.setAdapter(adapter);
        viewModel.requestGoldList();
    }

    @Override
    public void observeViewModel() {
        viewModel.events.goldList.observe(this, list -> {
            // The whole list is replaced and every row redrawn.
            adapter.goldList = list;
            adapter.notifyDataSetChanged();
        });
        // Each payment listener also receives the order bean, so the later paid check concerns
        // that order.
        viewModel.events.alipay.observe(this, bean -> AliPay.pay(this, bean.getOrderStr(), new BuyGoldPayListener(this, bean)));
        viewModel.events.wechat.observe(this, bean -> WxPay.pay(this, bean.getOrderStr(), new BuyGoldWechatListener(this, bean)));
    }

    /**
     * Lets GoldClickListener reach this activity's view model with the chosen package.
     */
    public static class GoldSelectListener implements GoldAdapter.OnGoldSelectListener {
        /**
         * Held so the selection can reach the activity's view model.
         */
        public final BuyGoldActivity activity;

        public GoldSelectListener(BuyGoldActivity activity) {
            this.activity = activity;
        }
    }
}
