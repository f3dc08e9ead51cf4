/*
 * Holds the result of a login as six strings, among them a token, a user id and a coin count, plus
 * a list of PriceBean entries. Each field has a plain getter and setter with no checks, so every
 * value stays null until set and the coin count stays text. The getter returns the same price list
 * reference that was stored, so changes made through it are seen by anyone holding this object.
 */
package com.renriria.dubbing.bean.response;

import java.util.List;

public class LoginBean {

    private String token;
    private String userId;
    private String userNickName;
    private String coins;
    private String lastLoginTime;
    private String lastLoginDevInfo;
    private List<PriceBean> priceList;

    public String getCoins() {
        return coins;
    }

    public String getLastLoginDevInfo() {
        return lastLoginDevInfo;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public void setLastLoginDevInfo(String lastLoginDevInfo) {
        this.lastLoginDevInfo = lastLoginDevInfo;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public List<PriceBean> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<PriceBean> priceList) {
        this.priceList = priceList;
    }
}
