// Stand-in for the Umeng analytics SDK's UMConfigure (not on Maven Central): analytics are not
// collected here, so init does nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
