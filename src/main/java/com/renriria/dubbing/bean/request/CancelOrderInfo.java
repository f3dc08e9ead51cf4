/*
 * Holds one order ID as the payload of an order cancellation request.
 */
package com.renriria.dubbing.bean.request;

/**
 * 取消订单
 */
public class CancelOrderInfo {

    private String orderId;

    public CancelOrderInfo(String orderId) {
        this.orderId = orderId;
    }

}
