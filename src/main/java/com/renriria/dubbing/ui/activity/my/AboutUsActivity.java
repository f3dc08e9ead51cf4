/*
 * Screen that only names its layout and binding variable; the base activity uses both to set up
 * the screen, and all actions belong to AboutUsViewModel.
 */
package com.renriria.dubbing.ui.activity.my;

import android.os.Bundle;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.viewModel.my.AboutUsViewModel;
import com.wellazo.mybase.base.BaseActivity;

import app.databinding.AboutUsBinding;

/**
 * 关于我们: links to the user agreement and privacy pages, all handled by the view model.
 */
public class AboutUsActivity extends BaseActivity<AboutUsBinding, AboutUsViewModel> {
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    @Override
    public int getVariableId() {
        // BR.viewModel names the binding variable that receives AboutUsViewModel.
        return BR.viewModel;
    }
}
