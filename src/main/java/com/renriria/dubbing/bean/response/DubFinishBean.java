/*
 * Holds one finished dubbing as ten string fields with a getter and setter each, and is
 * Serializable so it can be passed as a whole object. DubFinishListBean gathers these into a list.
 * This class does not override toString, so printing that list shows each element by class name
 * and hash code rather than by its fields.
 */
package com.renriria.dubbing.bean.response;

import java.io.Serializable;

public class DubFinishBean implements Serializable {
    private String dubId;
    private String dubUser;
    private String dubTitle;
    /**
     * Spelled dubAchorName, like DraftBean's draftAchorName, and its accessors keep the spelling.
     */
    private String dubAchorName;
    private String dubContent;
    /**
     * dubTime and dubRegtime are separate text fields, and neither is derived from the other.
     */
    private String dubTime;
    private String dubWavUrl;
    private String dubIcon;
    /**
     * A string, not a boolean; nothing here parses it, so callers decide how to read its value.
     */
    private String dubIspay;
    private String dubRegtime;

    public String getDubAchorName() {
        return dubAchorName;
    }

    public String getDubContent() {
        return dubContent;
    }

    public String getDubIcon() {
        return dubIcon;
    }

    public String getDubId() {
        return dubId;
    }

    public String getDubIspay() {
        return dubIspay;
    }

    public String getDubRegtime() {
        return dubRegtime;
    }

    public String getDubTime() {
        return dubTime;
    }

    public String getDubTitle() {
        return dubTitle;
    }

    public String getDubUser() {
        return dubUser;
    }

    public String getDubWavUrl() {
        return dubWavUrl;
    }

    public void setDubAchorName(String dubAchorName) {
        this.dubAchorName = dubAchorName;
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

    public void setDubIspay(String dubIspay) {
        this.dubIspay = dubIspay;
    }

    public void setDubRegtime(String dubRegtime) {
        this.dubRegtime = dubRegtime;
    }

    public void setDubTime(String dubTime) {
        this.dubTime = dubTime;
    }

    public void setDubTitle(String dubTitle) {
        this.dubTitle = dubTitle;
    }

    public void setDubUser(String dubUser) {
        this.dubUser = dubUser;
    }

    public void setDubWavUrl(String dubWavUrl) {
        this.dubWavUrl = dubWavUrl;
    }
}
