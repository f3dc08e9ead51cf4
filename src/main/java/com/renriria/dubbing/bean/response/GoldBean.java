/*
 * Holds one sets entry as five strings, with each getter placed beside its setter, and is
 * Serializable so an entry can be passed whole. Money and coin counts stay as text; nothing here
 * parses, compares or validates them, so callers must convert them before any arithmetic.
 */
package com.renriria.dubbing.bean.response;

import java.io.Serializable;

public class GoldBean implements Serializable {

    private String setsMoney;
    private String setsId;
    private String setsName;
    private String setsCoins;
    private String setsRegtime;

    public String getSetsMoney() {
        return setsMoney;
    }

    public void setSetsMoney(String setsMoney) {
        this.setsMoney = setsMoney;
    }

    public String getSetsId() {
        return setsId;
    }

    public void setSetsId(String setsId) {
        this.setsId = setsId;
    }

    public String getSetsName() {
        return setsName;
    }

    public void setSetsName(String setsName) {
        this.setsName = setsName;
    }

    public String getSetsCoins() {
        return setsCoins;
    }

    public void setSetsCoins(String setsCoins) {
        this.setsCoins = setsCoins;
    }

    public String getSetsRegtime() {
        return setsRegtime;
    }

    public void setSetsRegtime(String setsRegtime) {
        this.setsRegtime = setsRegtime;
    }
}
