/*
 * Appends an ASCII comma to the dubbing text when its button is clicked and moves the cursor after
 * the text.
 */
package app.pay.wxapi;

import android.view.View;

import com.renriria.dubbing.ui.activity.voice.MakeVoiceActivity;

public class MakeVoiceAppendClickListener implements View.OnClickListener {
    // 关联的制作配音Activity
    public final MakeVoiceActivity activity;

    /**
     * 构造函数，传入制作配音Activity实例
     */
    public MakeVoiceAppendClickListener(MakeVoiceActivity activity) {
        this.activity = activity;
    }

    // 追加标点点击处理
    @Override
    public void onClick(View v) {
        // 追加英文逗号到输入内容尾部并设置光标位置
        activity.binding.inputEdit.setText(activity.viewModel.inputText.get() + ",");
        // The cursor position is read back from the view model's text after setText, not from the
        // string just set.
        activity.binding.inputEdit.setSelection(activity.viewModel.inputText.get().length());
    }
}
