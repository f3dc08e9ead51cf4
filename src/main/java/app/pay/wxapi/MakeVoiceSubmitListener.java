/*
 * Gates the submit button: only non-empty input text moves on to the permission request; otherwise
 * a toast asks for content.
 */
package app.pay.wxapi;

import android.view.View;

import com.renriria.dubbing.ui.activity.voice.MakeVoiceActivity;

import base.util.ToastUtil;
import common.binding.BindingAdapters;

// 提交按钮点击监听器
public class MakeVoiceSubmitListener implements View.OnClickListener {
    // 关联的制作配音Activity
    public final MakeVoiceActivity activity;

    /**
     * 构造函数，传入制作配音Activity实例
     */
    public MakeVoiceSubmitListener(MakeVoiceActivity activity) {
        this.activity = activity;
    }

    // 提交按钮点击处理
    @Override
    public void onClick(View v) {
        // 输入内容不为空时继续处理，否则提示
        String inputContent = activity.viewModel.inputText.get();
        // An empty text skips the permission request entirely, so no permission prompt appears for
        // it.
        if (BindingAdapters.isNotEmpty(inputContent)) {
            MakeVoiceActivity.requestPermissions(activity);
        } else {
            // 显示输入为空提示
            ToastUtil.show("请输入需要合成的内容");
        }
    }
}
