/*
 * Payload of package name and app version with only a no-argument constructor, so both fields stay
 * null until set.
 */
package com.renriria.dubbing.bean.request;

/**
 * 请求版本更新
 */
public class VersionInfo {

    private String appPkg;
    private String appVer;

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
