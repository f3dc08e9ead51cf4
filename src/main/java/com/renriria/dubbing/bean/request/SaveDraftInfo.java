/*
 * Payload for saving a draft: title, content, anchor name and icon, all fixed by the constructor
 * since no getters or setters exist.
 */
package com.renriria.dubbing.bean.request;

/**
 * 保存草稿
 */
public class SaveDraftInfo {

    private String draftTitle;
    private String draftContent;
    private String draftAchorName;
    private String dubIcon;


    public SaveDraftInfo(String draftTitle, String draftContent, String draftAchorName, String dubIcon) {
        this.draftTitle = draftTitle;
        this.draftContent = draftContent;
        this.draftAchorName = draftAchorName;
        this.dubIcon = dubIcon;
    }
}
