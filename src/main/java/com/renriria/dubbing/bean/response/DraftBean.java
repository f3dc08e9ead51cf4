/*
 * Holds one draft as nine string fields, each with a plain getter and setter, and is Serializable
 * so a whole draft can travel through Java serialization. Its fields overlap those of
 * DraftBoxBean, but it adds an anchor-name field and spells the title draftTitle rather than
 * draftTile. The two classes share no type, so one cannot stand in for the other.
 */
package com.renriria.dubbing.bean.response;

import java.io.Serializable;

public class DraftBean implements Serializable {
    private String draftDubId;
    private String draftUser;
    private String draftTypeDesc;
    /**
     * Stored separately from draftTypeDesc; nothing here keeps the two consistent.
     */
    private String draftType;
    /**
     * Spelled draftAchorName, and the accessors keep that spelling, so any code that maps data by
     * property name must use this exact form.
     */
    private String draftAchorName;
    private String draftTitle;
    private String draftRegtime;
    private String draftContent;
    private String draftIcon;

    public String getDraftAchorName() {
        return draftAchorName;
    }

    public String getDraftContent() {
        return draftContent;
    }

    public String getDraftDubId() {
        return draftDubId;
    }

    public String getDraftIcon() {
        return draftIcon;
    }

    public String getDraftRegtime() {
        return draftRegtime;
    }

    public String getDraftTitle() {
        return draftTitle;
    }

    public String getDraftType() {
        return draftType;
    }

    public String getDraftTypeDesc() {
        return draftTypeDesc;
    }

    public String getDraftUser() {
        return draftUser;
    }

    public void setDraftAchorName(String draftAchorName) {
        this.draftAchorName = draftAchorName;
    }

    public void setDraftContent(String draftContent) {
        this.draftContent = draftContent;
    }

    public void setDraftDubId(String draftDubId) {
        this.draftDubId = draftDubId;
    }

    public void setDraftIcon(String draftIcon) {
        this.draftIcon = draftIcon;
    }

    public void setDraftRegtime(String draftRegtime) {
        this.draftRegtime = draftRegtime;
    }

    public void setDraftTitle(String draftTitle) {
        this.draftTitle = draftTitle;
    }

    public void setDraftType(String draftType) {
        this.draftType = draftType;
    }

    public void setDraftTypeDesc(String draftTypeDesc) {
        this.draftTypeDesc = draftTypeDesc;
    }

    public void setDraftUser(String draftUser) {
        this.draftUser = draftUser;
    }
}
