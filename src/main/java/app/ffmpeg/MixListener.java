/*
 * Callbacks a caller implements to follow one command run.
 */
package app.ffmpeg;

/**
 * Reports one FfmpegTask run: onStart first, then onSuccess with the output path or onError, or
 * onCancel when the task is cancelled; onEnd comes last in every case.
 */
public interface MixListener {
    void onStart();

    void onProgress(Integer progress);

    void onSuccess(String outputPath);

    void onError(String message);

    /**
     * onCancel and onEnd default to doing nothing, so implementers may skip them.
     */
    default void onCancel() {
    }

    default void onEnd() {
    }
}
