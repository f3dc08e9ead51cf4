/*
 * Bundles four lists for one screen's content: HomeAdsBean ads, HomeCateBean categories,
 * ManualBean entries and MenuBean items. It is Serializable, but serializing it succeeds at run
 * time only if the lists and their elements are serializable too; the first three element types
 * implement Serializable.
 */
package com.renriria.dubbing.bean.response;

import java.io.Serializable;
import java.util.List;

public class FragmentHomeBean implements Serializable {
    private List<HomeAdsBean> adsInfos;
    private List<HomeCateBean> cateInfos;
    private List<ManualBean> manualList;
    private List<MenuBean> menuList;

    public List<HomeAdsBean> getAdsInfos() {
        return adsInfos;
    }

    public List<HomeCateBean> getCateInfos() {
        return cateInfos;
    }

    public List<ManualBean> getManualList() {
        return manualList;
    }

    public List<MenuBean> getMenuList() {
        return menuList;
    }

    public void setAdsInfos(List<HomeAdsBean> adsInfos) {
        this.adsInfos = adsInfos;
    }

    public void setCateInfos(List<HomeCateBean> cateInfos) {
        this.cateInfos = cateInfos;
    }

    public void setManualList(List<ManualBean> manualList) {
        this.manualList = manualList;
    }

    public void setMenuList(List<MenuBean> menuList) {
        this.menuList = menuList;
    }
}
