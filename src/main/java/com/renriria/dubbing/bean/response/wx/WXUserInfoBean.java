/*
 * Holder of three reply fields with getters only: union id, nickname and head image url; the field
 * names match the reply's keys.
 */
package com.renriria.dubbing.bean.response.wx;

/**
 * WeChat userinfo reply (WeChat's key names).
 */
public class WXUserInfoBean {
    private String unionid;
    private String nickname;
    private String headimgurl;

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
