/*
 * Tutorial screen that only names its layout and binding variable; the base activity uses both to
 * set up the screen.
 */
package com.renriria.dubbing.ui.activity.my;

import android.os.Bundle;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.viewModel.my.NoviceTutorialViewModel;
import com.wellazo.mybase.base.BaseActivity;

import app.databinding.ActivityNoviceTutorialBindingBase;

/**
 * 新手教程: the list is built by the view model from the stored manuals.
 */
public class NoviceTutorialActivity extends BaseActivity<ActivityNoviceTutorialBindingBase, NoviceTutorialViewModel> {
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_novice_tutorial;
    }

    @Override
    public int getVariableId() {
        // The list in the layout is bound to NoviceTutorialViewModel through this variable.
        return BR.viewModel;
    }
}
