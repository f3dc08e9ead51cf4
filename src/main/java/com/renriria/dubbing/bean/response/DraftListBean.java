/*
 * Wraps a list of DraftBean entries and returns the same list reference it was given, or null if
 * none was set.
 */
package com.renriria.dubbing.bean.response;

import java.util.List;

public class DraftListBean {
    private List<DraftBean> draftInfos;

    public List<DraftBean> getDraftInfos() {
        return draftInfos;
    }

    public void setDraftInfos(List<DraftBean> draftInfos) {
        this.draftInfos = draftInfos;
    }
}
