/*
 * Holds a payment reply as three strings: order id, order string and type. Each field starts as an
 * empty string, so reading an unset field gives "" rather than null.
 */
package com.renriria.dubbing.bean.response;

/**
 * 描述：  支付回调bean
 */
public class PayBean {

    private String orderId = "";
    private String orderStr = "";
    private String type = "";

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderStr() {
        return orderStr;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


}
