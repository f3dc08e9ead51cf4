/*
 * Last callback in the audition mix chain. On success it calls startMix on the view model again.
 * On failure it clears audioPath, shows a toast and hides the progress indicator.
 */
package app.dubbing.voice.task;

import com.renriria.dubbing.ui.viewModel.voice.MakeAuditionViewModel;

import app.util.result.ResultCallback;
import base.util.ToastUtil;
import app.log.core.LogUtil;

public class MakeAuditionFinalCallback implements ResultCallback {
    public final MakeAuditionViewModel viewModel;

    public MakeAuditionFinalCallback(MakeAuditionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void result(Object data) {
        LogUtil.d("合成完成");
        viewModel.startMix();
    }

    @Override
    public void onError(String data) {
        LogUtil.d("合成失败");
        ToastUtil.show("合成失败");
        viewModel.audioPath.set("");
        viewModel.events.hideProgressEvent.setValue(null);
    }
}
