/*
 * Pairs a collection id with its type as plain strings.
 */
package com.renriria.dubbing.bean.response;

public class CollectResultBean {
    /**
     * Both fields start as empty strings, so the getters return "" rather than null until a setter
     * stores another value, which may itself be null.
     */
    private String collId = "";
    private String collType = "";

    public String getCollId() {
        return collId;
    }

    public String getCollType() {
        return collType;
    }

    public void setCollId(String collId) {
        this.collId = collId;
    }

    public void setCollType(String collType) {
        this.collType = collType;
    }
}
