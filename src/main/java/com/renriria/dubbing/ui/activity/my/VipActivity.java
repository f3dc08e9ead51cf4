/*
 * Screen that shows the VIP page: the base class inflates the layout with data binding and binds
 * the view model, whose lists the layout displays, as its viewModel variable.
 */
package com.renriria.dubbing.ui.activity.my;

import android.os.Bundle;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.viewModel.my.VipViewModel;
import com.wellazo.mybase.base.BaseActivity;

import app.databinding.VipFragmentBinding;

/**
 * VIP会员: display only, the lists come from the view model.
 */
public class VipActivity extends BaseActivity<VipFragmentBinding, VipViewModel> {
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_vip;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }
}
