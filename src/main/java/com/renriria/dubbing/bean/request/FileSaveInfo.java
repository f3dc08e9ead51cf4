/*
 * Payload for saving a file, carrying the content string named fileBase64 together with a type and
 * the dub ID it belongs to.
 */
package com.renriria.dubbing.bean.request;

/**
 * 文件保存
 */
public class FileSaveInfo {

    private String dubId;
    private String type;
    private String fileBase64;


    /**
     * Parameter order is content, type, dub ID, the reverse of the field declarations, so callers
     * must pass fileBase64 first.
     */
    public FileSaveInfo(String fileBase64, String type, String dubId) {
        this.fileBase64 = fileBase64;
        this.type = type;
        this.dubId = dubId;
    }

    public String getDubId() {
        return dubId;
    }

    public String getFileBase64() {
        return fileBase64;
    }

    public String getType() {
        return type;
    }

    public void setDubId(String dubId) {
        this.dubId = dubId;
    }

    public void setFileBase64(String fileBase64) {
        this.fileBase64 = fileBase64;
    }

    public void setType(String type) {
        this.type = type;
    }
}
