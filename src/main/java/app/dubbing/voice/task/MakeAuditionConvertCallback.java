/*
 * Handles the end of the conversion step in the audition mixing chain. On success with no source
 * background music, the converted temp file becomes audioPath and mixing starts at once. With a
 * background, it first copies the background into the cache without metadata, and
 * MakeAuditionMixCallback continues from there. On failure it clears tempFilePath and hides the
 * progress indicator.
 */
package app.dubbing.voice.task;

import com.renriria.dubbing.ui.viewModel.voice.MakeAuditionViewModel;

import java.text.MessageFormat;

import app.util.result.ResultCallback;
import base.util.ToastUtil;
import app.log.core.LogUtil;
import common.binding.BindingAdapters;

public class MakeAuditionConvertCallback implements ResultCallback {
    public final MakeAuditionViewModel viewModel;

    public MakeAuditionConvertCallback(MakeAuditionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void result(Object data) {
        ToastUtil.show("转换完成");
        LogUtil.d("转换完成");
        if (BindingAdapters.isEmpty(viewModel.sourcePath.get())) {
            viewModel.audioPath.set(viewModel.tempFilePath.get());
            viewModel.startMix();
        } else {
            LogUtil.d("去除mp3文件头");
            String backgroundPath =  viewModel.application.getExternalCacheDir() + "/dubbing/" + viewModel.createTimestamp() + "_bg.mp3";
            // Drops any video stream (-vn), copies the audio without re-encoding (-codec:a copy)
            // and strips all metadata (-map_metadata -1) into a timestamped _bg.mp3 under the
            // external cache dubbing folder.
            String command = MessageFormat.format(" -i \"{0}\" -vn -codec:a copy -map_metadata -1 {1}",viewModel.sourcePath.get(),backgroundPath);
            viewModel.mixAudio(command,new MakeAuditionMixCallback(viewModel,backgroundPath));
        }
    }

    @Override
    public void onError(String data) {
        LogUtil.d("转换失败");
        ToastUtil.show("合成失败,请更换背景音乐");
        viewModel.tempFilePath.set("");
        viewModel.events.hideProgressEvent.setValue(null);
    }
}
