/*
 * Request object with one field, the order id, set once and with no getter.
 */
package com.renriria.dubbing.bean.request;

/**
 * 查询支付结果
 */
public class PayResultInfo {

    private String orderId;

    public PayResultInfo(String orderId) {
        this.orderId = orderId;
    }
}
