/*
 * Holds one order record with the same five bill fields as BillBean plus a billType string, each
 * with a getter and setter, and is Serializable. The two classes share no type, so a BillBean
 * cannot stand in for a DubOrderBean or the reverse; values must be copied field by field.
 */
package com.renriria.dubbing.bean.response;

import java.io.Serializable;

public class DubOrderBean implements Serializable {
    private String billId;
    private String billMoney;
    private String billDesc;
    private String billStatus;
    private String billRegtime;
    /**
     * The only field that BillBean lacks; its accessors come after all the others.
     */
    private String billType;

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

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }
}
