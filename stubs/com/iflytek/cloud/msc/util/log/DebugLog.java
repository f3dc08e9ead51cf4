// Stand-in for the iFlytek MSC speech SDK's DebugLog (not on Maven Central): only keeps the switch.
package com.iflytek.cloud.msc.util.log;

public class DebugLog {
    public static boolean showLog;

    public static void setShowLog(boolean show) {
        showLog = show;
    }
}
