/*
 * Shows a gold deduction result and hands it back to the caller. The result code sent in the
 * "result_code" extra is returned unchanged, with "result_status" set to true, when the user taps
 * the icon, the subtitle or the title.
 */
package com.renriria.dubbing.ui.activity.voice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.viewModel.voice.GoldDeductionResultViewModel;
import com.wellazo.mybase.base.BaseActivity;

import app.databinding.IconTextBindingBase;

public class GoldDeductionResultActivity extends BaseActivity<IconTextBindingBase, GoldDeductionResultViewModel> {

    /**
     * Read once in initView. When the extra is missing it stays 0, which equals
     * Activity.RESULT_CANCELED, so the caller would see a cancel that still carries the extra.
     */
    public int resultCode;
    @Override
    public int getLayoutId(final Bundle savedInstanceState) {
        return R.layout.activity_gold_deduction_result;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        // 浅色状态栏，图标显示为深色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        resultCode = this.getIntent().getIntExtra("result_code", 0);

        binding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult(GoldDeductionResultActivity.this);
            }
        });

        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult(GoldDeductionResultActivity.this);
            }
        });

        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult(GoldDeductionResultActivity.this);
            }
        });
    }

    /**
     * Static so the three click listeners share one exit path. It only sets the result and
     * finishes, so initView must already have read the code.
     */
    public static void finishWithResult(GoldDeductionResultActivity resultActivity) {
        final Intent intent = new Intent();
        intent.putExtra("result_status", true);

        resultActivity.setResult(resultActivity.resultCode, intent);
        resultActivity.finish();
    }
}
