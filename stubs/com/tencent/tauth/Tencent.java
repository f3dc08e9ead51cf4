// Stand-in for the QQ open SDK (com.tencent.tauth): only createInstance, which the app calls and
// never uses further; one instance per app id, as the SDK keeps it.
package com.tencent.tauth;

import android.content.Context;

public class Tencent {
    private static Tencent instance;
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        if (instance == null || !instance.appId.equals(appId)) {
            instance = new Tencent(appId);
        }
        return instance;
    }
}
