// Stand-in for the iFlytek MSC speech SDK's SpeechUtility (not on Maven Central): registering the
// app id only keeps one instance; synthesis is done locally by the SpeechSynthesizer stand-in.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }
}
