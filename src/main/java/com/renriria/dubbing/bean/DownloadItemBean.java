/*
 * Describes one downloadable item with a title, size text, unlock flag and file path. The size
 * that is read back depends on the flag, because getSize puts a locked or unlocked label in front
 * of the stored size, so callers never get the raw value.
 */
package com.renriria.dubbing.bean;

public class DownloadItemBean {
    private String title;
    private String size;
    private boolean status;
    private String path;

    public DownloadItemBean(String title, boolean status,String size,String path) {
        this.title = title;
        this.status = status;
        this.size=size;
        this.path=path;
    }

    public String getPath() {
        return path;
    }

    public String getSize() {
        // Example: size "12MB" gives "已解锁:12MB" when unlocked and "未解锁12MB" when locked, since
        // only the unlocked label carries a colon.
        return status?"已解锁:"+size:"未解锁"+size;
    }

    public String getTitle() {
        return title;
    }

    public boolean isStatus() {
        return status;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
