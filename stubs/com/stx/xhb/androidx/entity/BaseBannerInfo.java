// Stand-in for XBanner (com.stx.xhb.androidx, not on Maven Central): the item of a banner page.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
