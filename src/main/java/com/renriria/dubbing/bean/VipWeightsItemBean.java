/*
 * Immutable VIP benefit entry that pairs an int resource id with a name and content text.
 */
package com.renriria.dubbing.bean;

public class VipWeightsItemBean {
    /**
     * An Android resource id, stored without any check.
     */
    private int resId;
    private String name;
    private String content;

    public VipWeightsItemBean(int resId, String name, String content) {
        this.resId = resId;
        this.name = name;
        this.content = content;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
