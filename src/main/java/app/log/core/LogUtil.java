/*
 * Sends every debug message to android.util.Log.d; d, debug and log(msg) all use the fixed tag and
 * go through log(tag, msg).
 */
package app.log.core;

import android.util.Log;

/**
 * Debug log of the app.
 */
public class LogUtil {

    public static final String TAG = "dubbing";

    public static void d(String msg) {
        log(TAG, msg);
    }

    public static void debug(String msg) {
        log(TAG, msg);
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        // String.valueOf turns a null tag or message into "null", so Log.d never receives null.
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }
}
