/*
 * Mutable holder for a list of bills; getBillList returns null until setBillList runs.
 */
package com.renriria.dubbing.bean.response;

import java.util.List;

public class BillListBean {

    private List<BillBean> billList;

    public List<BillBean> getBillList() {
        return billList;
    }

    public void setBillList(List<BillBean> billList) {
        this.billList = billList;
    }
}
