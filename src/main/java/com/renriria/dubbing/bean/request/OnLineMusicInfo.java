/*
 * Payload carrying the single music category ID for which the online music list is requested.
 */
package com.renriria.dubbing.bean.request;

/**
 * 在线音乐接口
 */
public class OnLineMusicInfo {

    private String musicCateId;

    public OnLineMusicInfo(String musicCateId) {
        this.musicCateId = musicCateId;
    }

    public String getMusicCateId() {
        return musicCateId;
    }

    public void setMusicCateId(String musicCateId) {
        this.musicCateId = musicCateId;
    }
}
