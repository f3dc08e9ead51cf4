/*
 * Payload for a payment holding coincnt, dubId and orderDesc as strings fixed by the constructor.
 */
package com.renriria.dubbing.bean.request;

/**
 * 支付
 */
public class GoldPayInfo {

    private String coincnt;
    private String dubId;
    private String orderDesc;

    public GoldPayInfo(String coincnt, String dubId, String orderDesc) {
        this.coincnt = coincnt;
        this.dubId = dubId;
        this.orderDesc = orderDesc;
    }
}
