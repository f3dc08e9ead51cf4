/*
 * Profile screen that copies the nickname from the launching intent into the view model;
 * everything else on the screen is bound to the view model.
 */
package com.renriria.dubbing.ui.activity.my;

import android.os.Bundle;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.viewModel.my.EditDataViewModel;
import com.wellazo.mybase.base.BaseActivity;

import app.databinding.EditDataBinding;

/**
 * 个人资料: shows the nickname passed under "name"; sign-out and account cancellation are the view
 * model's.
 */
public class EditDataActivity extends BaseActivity<EditDataBinding, EditDataViewModel> {
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_edit_data;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        // A missing "name" extra sets the field to null.
        viewModel.nickName.set(getIntent().getStringExtra("name"));
    }
}
