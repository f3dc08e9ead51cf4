/*
 * The worker parses the command for its output path and runs it to completion; onPostExecute or
 * onCancelled then maps the result to listener calls, always ending with onEnd.
 */
package app.ffmpeg;

import android.os.AsyncTask;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

/**
 * Runs one FFmpeg command off the main thread and reports it to the listener on the main thread.
 * The output is the command's last argument.
 */
public class FfmpegTask extends AsyncTask<String, Integer, Integer> {
    public MixListener listener;
    /**
     * A native session to release on cancel; FFmpeg runs in-process here and opens none, so it is null.
     */
    public Session session;
    public String outputPath;

    public interface Session {
        void release();
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    protected Integer doInBackground(String... commands) {
        String[] arguments = FFmpeg.parseArguments(commands[0]);
        // Example: for "-i in.wav out.mp3" the last argument, out.mp3, becomes the output path; an
        // empty argument list gives null.
        outputPath = arguments.length > 0 ? arguments[arguments.length - 1] : null;
        return FFmpeg.execute(commands[0]);
    }

    @Override
    protected void onPostExecute(Integer returnCode) {
        if (listener != null) {
            // The boxed return code is unboxed for the comparison; a code that is neither success
            // nor cancel becomes an error message.
            if (returnCode == Config.RETURN_CODE_SUCCESS) {
                listener.onSuccess(outputPath);
            } else if (returnCode == Config.RETURN_CODE_CANCEL) {
                listener.onCancel();
            } else {
                listener.onError("FFmpeg failed, code " + returnCode);
            }
            listener.onEnd();
        }
    }

    @Override
    protected void onCancelled() {
        if (listener != null) {
            // AsyncTask calls this instead of onPostExecute after a cancel, so onCancel and onEnd
            // are sent here.
            listener.onCancel();
            listener.onEnd();
        }
    }
}
