/*
 * Request object with one field, the user id, set once and with no getter.
 */
package com.renriria.dubbing.bean.request;

/**
 * 退出登录 / 注销账号
 */
public class SignOutInfo {

    private String userId;

    public SignOutInfo(String userId) {
        this.userId = userId;
    }
}
