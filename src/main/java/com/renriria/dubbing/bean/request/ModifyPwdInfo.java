/*
 * Payload for changing a password, identifying the user by ID and phone number and carrying old
 * and new password strings.
 */
package com.renriria.dubbing.bean.request;

/**
 * Has only the implicit no-argument constructor, so every field starts null until its setter is
 * called.
 */
public class ModifyPwdInfo {

 private String userId;
 private String userTelNum;
 private String oldPwd;
 private String newPwd;

    public String getNewPwd() {
        return newPwd;
    }

    public String getOldPwd() {
        return oldPwd;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserTelNum() {
        return userTelNum;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserTelNum(String userTelNum) {
        this.userTelNum = userTelNum;
    }
}
