/*
 * Holder of the token and openid with getters only; the field names must match the reply's keys
 * exactly.
 */
package com.renriria.dubbing.bean.response.wx;

/**
 * WeChat oauth2 access_token reply (WeChat's key names).
 */
public class WXAssetsTokenBean {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
