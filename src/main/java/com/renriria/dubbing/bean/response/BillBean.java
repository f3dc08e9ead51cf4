/*
 * Holds one bill as five string fields with a getter and setter each. It has no logic, so every
 * value, including the money amount and the registration time, stays as the text it was set with
 * and is never parsed or checked here.
 */
package com.renriria.dubbing.bean.response;

import java.io.Serializable;

public class BillBean implements Serializable {
    private String billId;
    /**
     * Kept as text, so callers must parse it themselves before any arithmetic.
     */
    private String billMoney;
    private String billDesc;
    private String billStatus;
    private String billRegtime;

    public String getBillDesc() {
        return billDesc;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillMoney() {
        return billMoney;
    }

    public String getBillRegtime() {
        return billRegtime;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public void setBillDesc(String billDesc) {
        this.billDesc = billDesc;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBillMoney(String billMoney) {
        this.billMoney = billMoney;
    }

    public void setBillRegtime(String billRegtime) {
        this.billRegtime = billRegtime;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }
}
