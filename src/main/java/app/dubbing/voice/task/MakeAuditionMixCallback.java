package app.dubbing.voice.task;

import com.renriria.dubbing.ui.viewModel.voice.MakeAuditionViewModel;

import java.text.MessageFormat;

import app.util.result.ResultCallback;
import base.util.ToastUtil;
import app.log.core.LogUtil;

public class MakeAuditionMixCallback implements ResultCallback {
    public final MakeAuditionViewModel viewModel;
    public final String backgroundPath;

    public MakeAuditionMixCallback(MakeAuditionViewModel viewModel,String backgroundPath) {
        this.viewModel = viewModel;
        this.backgroundPath = backgroundPath;
    }

    @Override
    public void result(Object data) {
        LogUtil.d("背景音乐格式转换完成");
        // Each mix writes to a new timestamped output path.
        viewModel.audioPath.set(viewModel.application.getExternalCacheDir() + "/dubbing/" + viewModel.createTimestamp() + ".mp3");
        LogUtil.d("生成的MP3--->"+viewModel.tempFilePath.get());
        LogUtil.d("背景音乐--->"+backgroundPath);
        LogUtil.d("合成文件路径--->"+viewModel.audioPath.get());
        LogUtil.d("主播音量--->"+viewModel.mainVolume.get());
        // The voice track gets volume, adelay and apad, and the background loops endlessly. amix
        // with duration=first ends at the voice track's length, and -y overwrites the output. {3} is
        // the anchor's delay (the view model's textTime) and {4} the music's run-on
        // after the voice (its musicTime), both as MakeAuditionActivity sets them.
        String command = MessageFormat.format(" -y -i {0} -stream_loop -1  -i \"{1}\" -filter_complex \"[0:0]volume={2},adelay={3},apad=pad_dur={4}[a];[1:0]volume={5}[b];[a][b]amix=inputs=2:duration=first\" -vsync 2 {6}",
                viewModel.tempFilePath.get(),
                backgroundPath,viewModel.mainVolume.get(),viewModel.textTime.get(),viewModel.musicTime.get(), viewModel.bgmVolume.get(), viewModel.audioPath.get());
        LogUtil.d("命令--->"+command);
        viewModel.mixAudio(command,new MakeAuditionFinalCallback(viewModel));
    }

    @Override
    public void onError(String data) {
        LogUtil.d("转换失败");
        viewModel.tempFilePath.set("");
        ToastUtil.show("合成失败,请更换背景音乐");
        viewModel.events.hideProgressEvent.setValue(null);
    }
}
