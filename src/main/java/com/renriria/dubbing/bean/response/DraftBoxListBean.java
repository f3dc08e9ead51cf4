/*
 * Wraps a list of DraftBoxBean entries; the getter returns the stored list itself, which is null
 * until set.
 */
package com.renriria.dubbing.bean.response;

import java.util.List;

public class DraftBoxListBean {
    private List<DraftBoxBean> draftInfos;

    public List<DraftBoxBean> getDraftInfos() {
        return draftInfos;
    }

    public void setDraftInfos(List<DraftBoxBean> draftInfos) {
        this.draftInfos = draftInfos;
    }
}
