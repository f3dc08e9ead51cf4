/*
 * Immutable record of one local audio file: name, path, size as display text and a time value. It
 * is Serializable, so it can be put into an Intent or a Bundle.
 */
package com.renriria.dubbing.bean;

import java.io.Serializable;

/**
 * A background music file picked from the device.
 */
public class LocalMusicBean implements Serializable {
    private String name;
    private String path;
    /**
     * The size is a String, so it is shown as given and not computed with.
     */
    private String size;
    private long time;

    public LocalMusicBean(String name, String path, String size, long time) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getSize() {
        return size;
    }

    public long getTime() {
        return time;
    }
}
