/*
 * Carries a payment result as four strings: order id, status, transaction id and coin amount. All
 * four start as empty strings, so an unset field reads as "" instead of null. Coins stays as text
 * and is not parsed here.
 */
package com.renriria.dubbing.bean.response;

/**
 * 描述：  支付结果
 */
public class PayResultBean {

    private String orderId = "";
    private String status = "";
    private String transId = "";
    private String coins = "";

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    @Override
    public String toString() {
        // Prints every field in the order orderId, status, transId, coins; "null" appears only if
        // a setter was given null.
        return "PayResultBean{" +
                "orderId='" + orderId + '\'' +
                ", status='" + status + '\'' +
                ", transId='" + transId + '\'' +
                ", coins='" + coins + '\'' +
                '}';
    }
}
