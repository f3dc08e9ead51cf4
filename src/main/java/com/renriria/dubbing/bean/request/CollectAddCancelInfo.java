/*
 * Payload pairing a collection type with a dub ID, set through the constructor or the setters;
 * nothing here restricts either string's values.
 */
package com.renriria.dubbing.bean.request;

public class CollectAddCancelInfo {

    private String collType;
    private String dubId;

    public CollectAddCancelInfo(String collType, String dubId) {
        this.collType = collType;
        this.dubId = dubId;
    }

    public String getCollType() {
        return collType;
    }

    public String getDubId() {
        return dubId;
    }

    public void setCollType(String collType) {
        this.collType = collType;
    }

    public void setDubId(String dubId) {
        this.dubId = dubId;
    }
}
