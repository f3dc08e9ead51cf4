/*
 * Account cancellation screen that only names its layout and binding variable; the base activity
 * uses both to set up the screen.
 */
package com.renriria.dubbing.ui.activity.my;

import android.os.Bundle;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.viewModel.my.LogoutViewModel;
import com.wellazo.mybase.base.BaseActivity;

import app.databinding.LogoutBinding;

/**
 * 注销账号: the agreement box and the confirm button are bound to the view model.
 */
public class LogoutActivity extends BaseActivity<LogoutBinding, LogoutViewModel> {
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        // Every view of this layout binds to LogoutViewModel through BR.viewModel.
        return R.layout.activity_logut;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }
}
