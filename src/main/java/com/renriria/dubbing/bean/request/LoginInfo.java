/*
 * Payload for phone-number login, holding the number, the dynamic code, a type and a nickname as
 * strings.
 */
package com.renriria.dubbing.bean.request;

/**
 * 登录
 */
public class LoginInfo {

    private String userTelNum;//手机号码
    private String telCode;//手机动态码
    /**
     * No values for type are defined or checked in this class.
     */
    private String type;
    private String userNickName;//昵称

    /**
     * All four values are stored as given; the constructor does no checks, so null or empty
     * arguments pass straight into the request.
     */
    public LoginInfo(String userTelNum, String telCode, String type, String userNickName) {
        this.userTelNum = userTelNum;
        this.telCode = telCode;
        this.type = type;
        this.userNickName = userNickName;
    }

    public String getTelCode() {
        return telCode;
    }

    public String getType() {
        return type;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getUserTelNum() {
        return userTelNum;
    }

    public void setTelCode(String telCode) {
        this.telCode = telCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setUserTelNum(String userTelNum) {
        this.userTelNum = userTelNum;
    }
}
