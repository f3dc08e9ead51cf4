/*
 * Wraps a list of DubFinishBean entries and can print it for debugging.
 */
package com.renriria.dubbing.bean.response;

import java.util.List;

public class DubFinishListBean {

    private List<DubFinishBean> dubinfos;

    public List<DubFinishBean> getDubinfos() {
        return dubinfos;
    }

    public void setDubinfos(List<DubFinishBean> dubinfos) {
        this.dubinfos = dubinfos;
    }

    /**
     * A null list prints as DubFinishListBean{dubinfos=null}; otherwise the list's own toString
     * lists each element.
     */
    @Override
    public String toString() {
        return "DubFinishListBean{" +
                "dubinfos=" + dubinfos +
                '}';
    }
}
