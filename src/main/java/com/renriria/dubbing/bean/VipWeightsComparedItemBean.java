/*
 * Immutable row data: the constructor fixes a title and three text-and-flag pairs, and only
 * getters read them back.
 */
package com.renriria.dubbing.bean;

/**
 * One row of the VIP comparison table: a title and three columns, each with a text and a flag.
 */
public class VipWeightsComparedItemBean {
    private String title;
    private String content0;
    /**
     * Each bN belongs to contentN with the same index, so keep every flag next to its text when
     * changing columns.
     */
    private boolean b0;
    private String content1;
    private boolean b1;
    private String content2;
    private boolean b2;

    /**
     * Arguments follow column order 0, 1, 2, each flag right after its text, as in (title, text0,
     * true, text1, false, text2, true).
     */
    public VipWeightsComparedItemBean(String title, String content0, boolean b0, String content1, boolean b1,
                                      String content2, boolean b2) {
        this.title = title;
        this.content0 = content0;
        this.b0 = b0;
        this.content1 = content1;
        this.b1 = b1;
        this.content2 = content2;
        this.b2 = b2;
    }

    public String getTitle() {
        return title;
    }

    public String getContent0() {
        return content0;
    }

    public boolean isB0() {
        return b0;
    }

    public String getContent1() {
        return content1;
    }

    public boolean isB1() {
        return b1;
    }

    public String getContent2() {
        return content2;
    }

    public boolean isB2() {
        return b2;
    }
}
