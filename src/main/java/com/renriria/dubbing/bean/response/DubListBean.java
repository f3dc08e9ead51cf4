/*
 * Wraps a list of DubBean items; the getter hands back the stored list, which is null until set.
 */
package com.renriria.dubbing.bean.response;

import java.util.List;

public class DubListBean {

    private List<DubBean> dubList;

    public List<DubBean> getDubList() {
        return dubList;
    }

    public void setDubList(List<DubBean> dubList) {
        this.dubList = dubList;
    }
}
