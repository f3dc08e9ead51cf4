/*
 * Holds one draft-box entry as eight string fields with a getter and setter each, and is the
 * element type that DraftBoxListBean collects. Unlike DraftBean it is not Serializable and has no
 * anchor-name field, so moving data between the two means copying fields by hand.
 */
package com.renriria.dubbing.bean.response;

public class DraftBoxBean {

    /**
     * Every field starts as null until its setter runs; no defaults are supplied.
     */
    private String draftDubId;
    private String draftUser;
    private String draftType;
    private String draftTypeDesc;
    private String draftContent;
    /**
     * Named draftTile, not draftTitle; getDraftTile and setDraftTile keep that spelling, so a
     * name-based mapping must use it as written.
     */
    private String draftTile;
    private String draftRegtime;
    private String draftIcon;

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

    public String getDraftTile() {
        return draftTile;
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

    public void setDraftTile(String draftTile) {
        this.draftTile = draftTile;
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
