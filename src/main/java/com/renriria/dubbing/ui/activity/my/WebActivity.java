package com.renriria.dubbing.ui.activity.my;

import android.os.Bundle;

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
        return 1;
    }

    @Override
    public void initView() {
        viewModel.title.set(getIntent().getStringExtra("title"));
        viewModel.url.set(getIntent().getStringExtra("webUrl"));
    }
}
