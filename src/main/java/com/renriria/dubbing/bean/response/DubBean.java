/*
 * Holds one dubbing item as five strings, an id, an icon, a title, a content text and an audio
 * URL, each with a getter and setter. DubListBean collects these.
 */
package com.renriria.dubbing.bean.response;

public class DubBean {

    private String dubId;
    private String dubIcon;
    /**
     * Spelled dubTile, and its accessors getDubTile and setDubTile match that spelling.
     */
    private String dubTile;
    private String dubContent;
    private String dubWavUrl;

    public String getDubContent() {
        return dubContent;
    }

    public String getDubIcon() {
        return dubIcon;
    }

    public String getDubId() {
        return dubId;
    }

    public String getDubTile() {
        return dubTile;
    }

    public String getDubWavUrl() {
        return dubWavUrl;
    }

    public void setDubContent(String dubContent) {
        this.dubContent = dubContent;
    }

    public void setDubIcon(String dubIcon) {
        this.dubIcon = dubIcon;
    }

    public void setDubId(String dubId) {
        this.dubId = dubId;
    }

    public void setDubTile(String dubTile) {
        this.dubTile = dubTile;
    }

    public void setDubWavUrl(String dubWavUrl) {
        this.dubWavUrl = dubWavUrl;
    }
}
