/*
 * Bills screen. initView starts the first request. observeViewModel connects two view-model events
 * to the refresh layout, so its spinners stop when loading ends.
 */
package com.renriria.dubbing.ui.activity.my;

import android.os.Bundle;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.viewModel.my.BillViewModel;
import com.wellazo.mybase.base.BaseActivity;

import app.databinding.ActivityBillBindingBase;

/**
 * 账单: loads the bills on open and ends the pull-to-refresh states when the view model says so.
 */
public class BillActivity extends BaseActivity<ActivityBillBindingBase, BillViewModel> {
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_bill;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        // Runs once in initView, so the first bills are requested as soon as the screen opens.
        viewModel.requestBills();
    }

    @Override
    public void observeViewModel() {
        // The events carry nothing used here; each one only stops the matching spinner of the
        // refresh layout.
        viewModel.events.finishRefresh.observe(this, o -> binding.refreshLayout.finishRefresh());
        viewModel.events.finishLoadMore.observe(this, o -> binding.refreshLayout.finishLoadMore());
    }
}
