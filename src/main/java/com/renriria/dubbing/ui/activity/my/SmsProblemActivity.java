/*
 * Help screen that copies one boolean from the intent into the view model; the layout uses it to
 * choose which help text shows.
 */
package com.renriria.dubbing.ui.activity.my;

import android.os.Bundle;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.viewModel.my.SmsProblemViewModel;
import com.wellazo.mybase.base.BaseActivity;

import app.databinding.SmsProblemBindingBase;

/**
 * 收不到验证码: "status" chooses which of the two help texts shows.
 */
public class SmsProblemActivity extends BaseActivity<SmsProblemBindingBase, SmsProblemViewModel> {
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_sms_problem;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        // The default is true, so an intent without "status" shows the hint.
        viewModel.showHint.set(getIntent().getBooleanExtra("status", true));
    }
}
