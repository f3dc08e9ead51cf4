/*
 * Click handler for one banner page: on tap it opens WebActivity with a fixed title and the
 * banner's ad URL, starting it through the home fragment reached via the HomeBannerListener that
 * created it.
 */
package app.ui.fragment.listener;

import android.os.Bundle;
import android.view.View;

import com.renriria.dubbing.bean.BannerUrlBean;
import com.renriria.dubbing.ui.activity.my.WebActivity;

import common.binding.BindingAdapters;

public class BannerClickListener implements View.OnClickListener {
    public final HomeBannerListener homeListener;
    public final BannerUrlBean banner;

    public BannerClickListener(HomeBannerListener homeListener, BannerUrlBean banner) {
        this.homeListener = homeListener;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "欢乐趣配音");
        bundle.putString("webUrl", banner.getAdsUrl());
        // Pages with no ad URL do nothing on tap; the bundle is still built but then discarded.
        if (BindingAdapters.isNotEmpty(banner.getAdsUrl())) {
            homeListener.home.startActivity(WebActivity.class, bundle);
        }
    }
}
