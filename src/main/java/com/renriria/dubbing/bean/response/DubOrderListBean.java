/*
 * Wraps a list of DubOrderBean orders under the name billList; the getter returns that list, which
 * is null until set.
 */
package com.renriria.dubbing.bean.response;

import java.util.List;

public class DubOrderListBean {

    private List<DubOrderBean> billList;

    public List<DubOrderBean> getBillList() {
        return billList;
    }

    public void setBillList(List<DubOrderBean> billList) {
        this.billList = billList;
    }
}
