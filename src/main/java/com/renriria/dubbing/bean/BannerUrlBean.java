/*
 * Holds one banner ad entry for the carousel: an image URL, a title and a target link. The banner
 * interface gets the picture through getXBannerUrl and the caption through getXBannerTitle. The
 * link stays outside that interface and is read through getAdsUrl.
 */
package com.renriria.dubbing.bean;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

//广告
public class BannerUrlBean implements BaseBannerInfo {
    //图片网址
    private String imgUrl;
    //图片标题
    private String title;
    //广告地址
    private String adsUrl;

    public BannerUrlBean(String imgUrl, String title, String adsUrl) {
        this.imgUrl = imgUrl;
        this.title = title;
        this.adsUrl = adsUrl;
    }

    public String getAdsUrl() {
        return adsUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }


    /**
     * Returns the same string as getImgUrl, typed as Object.
     */
    public Object getXBannerUrl() {
        return imgUrl;
    }

    @Override
    public String getXBannerTitle() {
        return title;
    }

    public void setAdsUrl(String adsUrl) {
        this.adsUrl = adsUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
