/*
 * Holds one anchor's record as five string fields plus a boolean flag, each read and written only
 * through its own getter and setter; because it is Serializable, an instance can be passed whole
 * through Java serialization.
 */
package com.renriria.dubbing.bean.response;

import java.io.Serializable;

public class AnchorBean implements Serializable {
    private String anchorId;
    private String anchorName;
    private String anchorCode;
    private String anchorLanguage;
    private String anchorIcon;


    /**
     * Primitive, so it reads false until setStatus is called, while the string fields start as
     * null; its getter uses the boolean form isStatus rather than getStatus.
     */
    private boolean status;

    public String getAnchorCode() {
        return anchorCode;
    }

    public String getAnchorIcon() {
        return anchorIcon;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorLanguage() {
        return anchorLanguage;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAnchorCode(String anchorCode) {
        this.anchorCode = anchorCode;
    }

    public void setAnchorIcon(String anchorIcon) {
        this.anchorIcon = anchorIcon;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorLanguage(String anchorLanguage) {
        this.anchorLanguage = anchorLanguage;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
