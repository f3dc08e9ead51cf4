/*
 * Describes one recharge price entry with a from value, a to value and a price, all kept as text
 * with no parsing or range checks. Unlike the payment beans, unset fields here are null.
 */
package com.renriria.dubbing.bean.response;

/**
 * 描述：  充值金额policy
 */
public class PriceBean {

    private String setFrom;
    private String setTo;
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSetFrom() {
        return setFrom;
    }

    public void setSetFrom(String setFrom) {
        this.setFrom = setFrom;
    }

    public String getSetTo() {
        return setTo;
    }

    public void setSetTo(String setTo) {
        this.setTo = setTo;
    }
}
