/*
 * Payload carrying seven strings that describe a finished work to save, all set together by the
 * constructor.
 */
package com.renriria.dubbing.bean.request;

/**
 * 已产生的作品保存
 */
public class FinishedSaveInfo {

    private String dubType;
    private String dubTitle;
    private String dubContent;
    private String dubIcon;
    private String dubWavUrl;
    private String dubAchorName;// 配音主播名字
    private String dubTime;// 配音日期

    /**
     * Arguments are assigned in parameter-list order; since all seven are strings, swapping two
     * still compiles but sends the values in the wrong fields.
     */
    public FinishedSaveInfo(String dubType, String dubTitle, String dubContent, String dubIcon, String dubWavUrl, String dubAchorName, String dubTime) {
        this.dubType = dubType;
        this.dubTitle = dubTitle;
        this.dubContent = dubContent;
        this.dubIcon = dubIcon;
        this.dubWavUrl = dubWavUrl;
        this.dubAchorName = dubAchorName;
        this.dubTime = dubTime;
    }

    /**
     * Getters and setters cover five of the seven fields; dubAchorName and dubTime can only be set
     * through the constructor.
     */
    public String getDubContent() {
        return dubContent;
    }

    public String getDubIcon() {
        return dubIcon;
    }

    public String getDubTitle() {
        return dubTitle;
    }

    public String getDubType() {
        return dubType;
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

    public void setDubTitle(String dubTitle) {
        this.dubTitle = dubTitle;
    }

    public void setDubType(String dubType) {
        this.dubType = dubType;
    }

    public void setDubWavUrl(String dubWavUrl) {
        this.dubWavUrl = dubWavUrl;
    }
}
