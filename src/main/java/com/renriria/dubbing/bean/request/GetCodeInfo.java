/*
 * Payload carrying only the phone number to which a verification code is to be sent.
 */
package com.renriria.dubbing.bean.request;

/**
 * 获取验证码接口
 */
public class GetCodeInfo {

    private String userTelNum;//手机号码

    public GetCodeInfo(String userTelNum) {
        this.userTelNum = userTelNum;
    }

    public String getUserTelNum() {
        return userTelNum;
    }

    public void setUserTelNum(String userTelNum) {
        this.userTelNum = userTelNum;
    }
}
