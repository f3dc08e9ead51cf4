/*
 * Holds one online track as five strings, an id, a name, a size, a time and an audio URL, each
 * with a getter and setter, and is Serializable. OnLineMusicListBean collects these, and its
 * toString shows each track through this class's toString.
 */
package com.renriria.dubbing.bean.response;

import java.io.Serializable;

public class OnLineMusicBean implements Serializable {

    /**
     * Spelled muiscId, as are its accessors, so mapping by property name must use that spelling.
     */
    private String muiscId;
    private String musicName;
    private String musicSize;
    private String musicTime;
    private String musicWavUrl;

    public String getMuiscId() {
        return muiscId;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getMusicSize() {
        return musicSize;
    }

    public String getMusicTime() {
        return musicTime;
    }

    public String getMusicWavUrl() {
        return musicWavUrl;
    }

    public void setMuiscId(String muiscId) {
        this.muiscId = muiscId;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public void setMusicSize(String musicSize) {
        this.musicSize = musicSize;
    }

    public void setMusicTime(String musicTime) {
        this.musicTime = musicTime;
    }

    public void setMusicWavUrl(String musicWavUrl) {
        this.musicWavUrl = musicWavUrl;
    }

    /**
     * Prints only the id, name and URL; size and time are left out.
     */
    @Override
    public String toString() {
        return "OnLineMusicBean{" +
                "muiscId='" + muiscId + '\'' +
                ", musicName='" + musicName + '\'' +
                ", musicWavUrl='" + musicWavUrl + '\'' +
                '}';
    }
}
