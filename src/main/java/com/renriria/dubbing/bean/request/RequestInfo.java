/*
 * Builds the common header placed in each BaseRequest: a fresh DevicesInfo snapshot plus the user
 * info, taken either from the caller or from the USER_INFO entry read through SpUtil.
 */
package com.renriria.dubbing.bean.request;

import android.content.Context;

import com.wellazo.mybase.http.base.UserInfo;

import app.base.kit.util.SpUtil;

/**
 * 基础结构
 */
public class RequestInfo {

    private UserInfo userInfo;
    private DevicesInfo devInfo;

    public RequestInfo(Context context) {
        // devInfo is always null at this point in a constructor, so the check always passes and
        // each RequestInfo builds a new DevicesInfo with its system lookups.
        if (devInfo == null) {
            devInfo = new DevicesInfo(context);
        }
        userInfo = SpUtil.getInstance().get("USER_INFO", UserInfo.class);
    }

    /**
     * Use this form to supply the user info directly instead of reading the stored USER_INFO
     * entry.
     */
    public RequestInfo(Context context, UserInfo userInfo) {
        if (devInfo == null) {
            devInfo = new DevicesInfo(context);
        }
        this.userInfo = userInfo;
    }

    public DevicesInfo getDevInfo() {
        return devInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setDevInfo(DevicesInfo devInfo) {
        this.devInfo = devInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public String toString() {
        return "BaseRequest{" +
                "userInfo=" + userInfo +
                ", devInfo=" + devInfo +
                '}';
    }
}
