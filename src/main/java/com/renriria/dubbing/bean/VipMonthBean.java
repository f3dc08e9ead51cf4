/*
 * Holds one VIP subscription option: the price paid, the number of months, the per-month discount
 * text, a background drawable resource id and a status flag. Amounts and months are kept as
 * display strings, so nothing here does arithmetic on them.
 */
package com.renriria.dubbing.bean;

public class VipMonthBean {
    /**
     * status has no fixed meaning inside this class; it is stored and returned unchanged.
     */
    private boolean status;
    private String money;//支付的钱
    private String month;//月数
    private String monthMoney;//月优惠
    /**
     * This must be an Android drawable resource id, not an arbitrary int.
     */
    private int resId;//背景

    public VipMonthBean(boolean status, String money, String month, String monthMoney, int resId) {
        this.status = status;
        this.money = money;
        this.month = month;
        this.monthMoney = monthMoney;
        this.resId = resId;
    }

    public String getMoney() {
        return money;
    }

    public String getMonth() {
        return month;
    }

    public String getMonthMoney() {
        return monthMoney;
    }

    public int getResId() {
        return resId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setMonthMoney(String monthMoney) {
        this.monthMoney = monthMoney;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
