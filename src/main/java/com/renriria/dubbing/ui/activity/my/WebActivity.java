/*
 * Screen that shows a web page whose title and address arrive as intent extras and are handed to
 * the view model, which the layout reads through its viewModel variable.
 */
package com.renriria.dubbing.ui.activity.my;

import android.os.Bundle;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.viewModel.my.WebViewModel;
import com.wellazo.mybase.base.BaseActivity;

import app.databinding.WebViewBinding;

/**
 * Web page: shows "title" and loads "webUrl".
 */
public class WebActivity extends BaseActivity<WebViewBinding, WebViewModel> {
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        // initView runs after the base has created the view model, so the view model can be filled
        // here; a missing extra sets null.
        viewModel.title.set(getIntent().getStringExtra("title"));
        viewModel.url.set(getIntent().getStringExtra("webUrl"));
    }
}
