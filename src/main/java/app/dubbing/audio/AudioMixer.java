/*
 * Mixes a recording with a bundled background track by running an ffmpeg command through a
 * FfmpegTask. mixAudio first copies the asset "peiyin.mp3" into the files directory through
 * ensureAssetCopied. It then builds the command and routes the task's outcome to the
 * ResultCallback: the output path on success, a message on error. An existing file at savePath
 * skips all work and is returned as the result.
 */
package app.dubbing.audio;

import android.content.Context;

import app.ffmpeg.FfmpegTask;
import app.ffmpeg.MixListener;
import app.log.core.LogUtil;
import app.text.TextBuilder;
import app.util.result.ResultCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;

public class AudioMixer {
    /**
     * Copies the asset into the app's files directory once. Any later call returns true as soon as
     * the file exists. Returns false on IOException, and deletes what was partly written.
     */
    public static boolean ensureAssetCopied(Context context) {
        File localCopy = new File(context.getFilesDir() + "/peiyin.mp3");
        if (localCopy.exists()) {
            LogUtil.log("assets已复制到本地");

            return true;

        }
        try {
            context.getAssets().list("peiyin.mp3");

            InputStream in = context.getAssets().open("peiyin.mp3");

            FileOutputStream out = new FileOutputStream(new File(context.getFilesDir() + "/peiyin.mp3"));

            byte[] fileData = new byte[1024];

            int read;

            while ((read = in.read(fileData)) != -1) {

                out.write(fileData, 0, read);

            }

            in.close();

            out.close();

            return true;

        } catch (IOException e) {

            e.printStackTrace();
            // A partial copy would pass the exists() check above on the next call.
            localCopy.delete();

        }
        return  false;
    }
    public static void mixAudio(Context context,String audioPath, String savePath, ResultCallback<String> callback, FfmpegTask task) {
        File savedFile = new File(savePath);
        if (savedFile.exists()) {
            callback.result(savePath);
            return;
        }
        boolean copyAssetAudio = ensureAssetCopied(context);//先将assets资源文件复制到本地

        if (copyAssetAudio) {
            String videoFilterInput = "0:0";
            String audioInput = "1:0";
            String audioPathAssets = context.getFilesDir() + "/peiyin.mp3";
            // Input 0 is the recording at volume 0.9, with no delay and padded with 1 second of
            // silence. Input 1 is the asset, looped without end by -stream_loop -1, at volume 0.5.
            // amix with duration=first stops when the padded recording ends, so the output lasts
            // the recording plus 1 second whatever the asset's length.
            String command = MessageFormat.format(" -y -i {0} -stream_loop -1  -i \"{1}\" -filter_complex \"[{2}]volume={3},adelay={4},apad=pad_dur={5}[a];[{6}]volume={7}[b];[a][b]amix=inputs=2:duration=first\" -vsync 2 {8}", audioPath, audioPathAssets,videoFilterInput, "0.9", 0,1, audioInput, "0.5", savePath);

            LogUtil.log(TextBuilder.concat("命令---》", command));
            // The listener is set before execute. Progress, start and end events are ignored; only
            // success and error reach the callback.
            task.listener = new MixListener() {
                @Override
                public void onError(String msg) {
                    callback.onError(msg);
                }


                /**
                 * @param progress 进度
                 **/
                @Override
                public void onProgress(Integer progress) {
                    String log = "progress-->" + progress;
                }

                /**
                 * @param path 合成视频本地路径
                 **/
                @Override
                public void onSuccess(String path) {
                    callback.result(path);
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onEnd() {

                }
            };
            task.execute(command);

        } else {
            // The asset copy failed, so no command is run and the caller gets an error message
            // instead.
            callback.onError("合成失败,请重试");
        }
    }
}
