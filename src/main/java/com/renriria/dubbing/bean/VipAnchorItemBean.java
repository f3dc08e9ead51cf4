/*
 * Immutable name and content pair for one VIP anchor entry, fixed in the constructor.
 */
package com.renriria.dubbing.bean;

public class VipAnchorItemBean {
    private String name;
    private String content;

    public VipAnchorItemBean(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
