/*
 * Wraps a list of TextExampleBean entries under dubInfos; the list is null until set, and the
 * setter keeps the given reference.
 */
package com.renriria.dubbing.bean.response;

import java.util.List;

public class TextExampleListBean {

    private List<TextExampleBean> dubInfos;

    public List<TextExampleBean> getDubInfos() {
        return dubInfos;
    }

    public void setDubInfos(List<TextExampleBean> dubInfos) {
        this.dubInfos = dubInfos;
    }

}
