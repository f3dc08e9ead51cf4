// Stand-in for mobile-ffmpeg's Config (the native FFmpeg build is not usable here): return codes and
// the cancel switch that the pure-Java FFmpeg stand-in checks while it works.
package com.arthenica.mobileffmpeg;

public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    static volatile boolean cancelled;

    /** Stops the command that is running now. */
    public static void nativeFFmpegCancel() {
        // Only sets a flag here; the library's cancel is a native call.
        cancelled = true;
    }
}
