/*
 * Payload for a payment order holding price, description, type, set ID, order type and an optional
 * order ID.
 */
package com.renriria.dubbing.bean.request;

/**
 * 支付
 */
public class PayInfo {

    private String orderPrice;
    private String orderDesc;
    private String type;
    private String setsId;
    private String orderType;
    private String orderId;


    /**
     * Leaves orderId null; the six-argument constructor below sets it as well.
     */
    public PayInfo(String orderPrice, String orderDesc, String type, String setsId, String orderType) {
        this.orderPrice = orderPrice;
        this.orderDesc = orderDesc;
        this.type = type;
        this.setsId = setsId;
        this.orderType = orderType;
    }

    public PayInfo(String orderPrice, String orderDesc, String type, String setsId, String orderType, String orderId) {
        this.orderPrice = orderPrice;
        this.orderDesc = orderDesc;
        this.type = type;
        this.setsId = setsId;
        this.orderType = orderType;
        this.orderId = orderId;
    }
}
