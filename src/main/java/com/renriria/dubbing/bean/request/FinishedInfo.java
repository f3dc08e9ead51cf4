/*
 * Payload holding only the dub type sent when requesting the list of finished works.
 */
package com.renriria.dubbing.bean.request;

/**
 * 已产生的作品列表
 */
public class FinishedInfo {

    private String dubType;

    public FinishedInfo(String dubType) {
        this.dubType = dubType;
    }

    public String getDubType() {
        return dubType;
    }

    public void setDubType(String dubType) {
        this.dubType = dubType;
    }
}
