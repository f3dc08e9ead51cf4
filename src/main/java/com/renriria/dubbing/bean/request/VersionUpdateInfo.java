/*
 * Payload for an update check that fills itself at construction with a fixed package name and the
 * current version code as a string.
 */
package com.renriria.dubbing.bean.request;

import android.content.Context;

import common.binding.BindingAdapters;

/**
 * app版本更新
 */
public class VersionUpdateInfo {

    private String appPkg;
    private String appVer;

    public VersionUpdateInfo(Context context) {
        // The package name is a literal here rather than read from the Context, unlike the version
        // code below.
        appPkg = "com.renriria.dubbing";
        appVer = String.valueOf(BindingAdapters.getVersionCode(context));
    }


    public String getAppPkg() {
        return appPkg;
    }

    public String getAppVer() {
        return appVer;
    }

    public void setAppPkg(String appPkg) {
        this.appPkg = appPkg;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }
}
