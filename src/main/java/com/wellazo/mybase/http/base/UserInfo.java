/*
 * Immutable record of the signed-in user's name, token and id; because it is Serializable, it can
 * be passed in intents or bundles, or cached, as a whole.
 */
package com.wellazo.mybase.http.base;

import java.io.Serializable;

/**
 * The signed-in user sent in every request (baseInfo.userInfo); the server checks the token.
 */
public class UserInfo implements Serializable {

    private String userName;
    private String token;
    private String userId;

    public UserInfo(String userName, String token, String userId) {
        this.userName = userName;
        this.token = token;
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
