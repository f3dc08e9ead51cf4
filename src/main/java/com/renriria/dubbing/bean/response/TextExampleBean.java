/*
 * Holds one dubbing example: id, title, icon, text content, audio URL, time and author, all as
 * strings that stay null until set. It implements Serializable, and every field is a String, so a
 * whole instance can go through Java serialization, for example to be passed between screens.
 */
package com.renriria.dubbing.bean.response;

import java.io.Serializable;

public class TextExampleBean implements Serializable {

    private String dubContent;
    private String dubTitle;
    private String dubIcon;
    private String dubId;
    private String dubWavUrl;
    private String time;
    private String dubAuthor;

    public String getDubAuthor() {
        return dubAuthor;
    }

    public void setDubAuthor(String dubAuthor) {
        this.dubAuthor = dubAuthor;
    }

    public String getDubContent() {
        return dubContent;
    }

    public void setDubContent(String dubContent) {
        this.dubContent = dubContent;
    }

    public String getDubTitle() {
        return dubTitle;
    }

    public void setDubTitle(String dubTitle) {
        this.dubTitle = dubTitle;
    }

    public String getDubIcon() {
        return dubIcon;
    }

    public void setDubIcon(String dubIcon) {
        this.dubIcon = dubIcon;
    }

    public String getDubId() {
        return dubId;
    }

    public void setDubId(String dubId) {
        this.dubId = dubId;
    }

    public String getDubWavUrl() {
        return dubWavUrl;
    }

    public void setDubWavUrl(String dubWavUrl) {
        this.dubWavUrl = dubWavUrl;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Shows five of the seven fields; time and dubAuthor are left out of the output.
        return "TextExampleBean{" +
                "dubId='" + dubId + '\'' +
                ", dubTitle='" + dubTitle + '\'' +
                ", dubIcon='" + dubIcon + '\'' +
                ", dubContent='" + dubContent + '\'' +
                ", dubWavUrl='" + dubWavUrl + '\'' +
                '}';
    }
}
