/*
 * Holds app update data: name, version, MD5 value, download URL, description text and a force
 * flag, all strings that stay null until set. isForce is text, not a boolean, so any check on it
 * compares string values.
 */
package com.renriria.dubbing.bean.response;

public class VersionUpdateBean {

    private String appName;
    private String appVer;
    private String appMd5;
    private String appUrl;
    private String appContent;
    private String isForce;

    public String getIsForce() {
        return isForce;
    }

    public void setIsForce(String isForce) {
        this.isForce = isForce;
    }

    public String getAppContent() {
        return appContent;
    }

    public void setAppContent(String appContent) {
        this.appContent = appContent;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVer() {
        return appVer;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public String getAppMd5() {
        return appMd5;
    }

    public void setAppMd5(String appMd5) {
        this.appMd5 = appMd5;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    @Override
    public String toString() {
        // Prints name, version, MD5 and URL only; appContent and isForce are not included.
        return "VersionUpdateBean{" +
                "appName='" + appName + '\'' +
                ", appVer='" + appVer + '\'' +
                ", appMd5='" + appMd5 + '\'' +
                ", appUrl='" + appUrl + '\'' +
                '}';
    }
}
