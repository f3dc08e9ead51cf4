/*
 * Wraps a list of OnLineMusicBean tracks.
 */
package com.renriria.dubbing.bean.response;

import java.util.List;

public class OnLineMusicListBean {

    private List<OnLineMusicBean> musicList;

    public List<OnLineMusicBean> getMusicList() {
        return musicList;
    }

    public void setMusicList(List<OnLineMusicBean> musicList) {
        this.musicList = musicList;
    }

    /**
     * Each track prints through OnLineMusicBean's toString, so only its id, name and URL appear; a
     * null list prints as musicList=null.
     */
    @Override
    public String toString() {
        return "OnLineMusicListBean{" +
                "musicList=" + musicList +
                '}';
    }
}
