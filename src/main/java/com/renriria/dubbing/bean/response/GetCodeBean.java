/*
 * Holds a single telCode string with a getter and setter.
 */
package com.renriria.dubbing.bean.response;

public class GetCodeBean {

    private String telCode;

    public String getTelCode() {
        return telCode;
    }

    public void setTelCode(String telCode) {
        this.telCode = telCode;
    }
}
