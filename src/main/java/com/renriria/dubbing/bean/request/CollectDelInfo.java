/*
 * Payload holding the single collection ID named in a collection deletion request.
 */
package com.renriria.dubbing.bean.request;

public class CollectDelInfo {


    private String collId;// 编号ID

    public CollectDelInfo(String collId) {
        this.collId = collId;
    }

    public String getCollId() {
        return collId;
    }

    public void setCollId(String collId) {
        this.collId = collId;
    }
}
