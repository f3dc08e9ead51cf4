/*
 * Pairs a dubbing id with its audio URL as plain strings; DubBean and DubFinishBean carry the same
 * two fields.
 */
package com.renriria.dubbing.bean.response;

public class FileSaveBean {

    private String dubId;
    private String dubWavUrl;

    public String getDubId() {
        return dubId;
    }

    public String getDubWavUrl() {
        return dubWavUrl;
    }

    public void setDubId(String dubId) {
        this.dubId = dubId;
    }

    public void setDubWavUrl(String dubWavUrl) {
        this.dubWavUrl = dubWavUrl;
    }
}
