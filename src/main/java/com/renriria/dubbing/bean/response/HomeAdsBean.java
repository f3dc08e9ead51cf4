/*
 * Holds one ad entry as four strings, an id, a picture, an index and a URL, with a getter and
 * setter for each, and is Serializable.
 */
package com.renriria.dubbing.bean.response;

import java.io.Serializable;

public class HomeAdsBean implements Serializable {

    private String adsId;
    private String adsPic;
    /**
     * Kept as text; comparing two such values as strings puts "10" before "9", so numeric ordering
     * needs parsing first.
     */
    private String adsIndex;
    private String adsUrl;

    public String getAdsId() {
        return adsId;
    }

    public String getAdsPic() {
        return adsPic;
    }

    public String getAdsIndex() {
        return adsIndex;
    }

    public String getAdsUrl() {
        return adsUrl;
    }

    public void setAdsId(String adsId) {
        this.adsId = adsId;
    }

    public void setAdsPic(String adsPic) {
        this.adsPic = adsPic;
    }

    public void setAdsIndex(String adsIndex) {
        this.adsIndex = adsIndex;
    }

    public void setAdsUrl(String adsUrl) {
        this.adsUrl = adsUrl;
    }
}
