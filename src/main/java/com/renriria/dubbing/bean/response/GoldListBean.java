/*
 * Wraps a list of GoldBean entries.
 */
package com.renriria.dubbing.bean.response;

import java.util.List;

public class GoldListBean {
    private List<GoldBean> setsList;

    /**
     * Named getSetList, not getSetsList, though it reads the setsList field.
     */
    public List<GoldBean> getSetList() {
        return setsList;
    }

    public void setSetList(List<GoldBean> setsList) {
        this.setsList = setsList;
    }
}
