/*
 * Mutable response holder for a list of anchors; getAnchorList returns null until setAnchorList
 * runs.
 */
package com.renriria.dubbing.bean.response;

import java.util.List;

public class AnchorListBean {

    private List<AnchorBean> anchorList;

    public List<AnchorBean> getAnchorList() {
        return anchorList;
    }

    public void setAnchorList(List<AnchorBean> anchorList) {
        this.anchorList = anchorList;
    }
}
