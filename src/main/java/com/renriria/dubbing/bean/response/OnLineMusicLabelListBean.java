/*
 * Wraps a list of OnLineMusicLabelBean labels under the name musicCateList.
 */
package com.renriria.dubbing.bean.response;

import java.util.List;

public class OnLineMusicLabelListBean {
    private List<OnLineMusicLabelBean> musicCateList;

    public List<OnLineMusicLabelBean> getMusicCateList() {
        return musicCateList;
    }

    public void setMusicCateList(List<OnLineMusicLabelBean> musicCateList) {
        this.musicCateList = musicCateList;
    }

    /**
     * OnLineMusicLabelBean has no toString of its own, so each label prints as its class name and
     * hash code, not as its id or name.
     */
    @Override
    public String toString() {
        return "OnLineMusicLabelListBean{" +
                "musicCateList=" + musicCateList +
                '}';
    }
}
