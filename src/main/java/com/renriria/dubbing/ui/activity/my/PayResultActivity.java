/*
 * Payment result screen that reads two intent extras in initView and puts them into the view
 * model. The layout uses these fields to show success or failure and to choose where "view" leads.
 */
package com.renriria.dubbing.ui.activity.my;

import android.os.Bundle;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.viewModel.my.PayResultViewModel;
import com.wellazo.mybase.base.BaseActivity;

import app.databinding.PayResultBinding;

/**
 * 支付结果: shows success or failure from "pay_status" (the server's answer; missing means failure);
 * "type" 2 sends "view" to the bills, anything else to the orders.
 */
public class PayResultActivity extends BaseActivity<PayResultBinding, PayResultViewModel> {
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_pay_result;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        // This one flag sets both the success state and the title, so they always agree.
        boolean paid = getIntent().getBooleanExtra("pay_status", false);
        viewModel.showSuccess.set(paid);
        viewModel.titleText.set(paid ? "支付成功" : "支付失败");
        // A missing "type" gives 0.
        viewModel.payType.set(getIntent().getIntExtra("type", 0));
    }
}
