/*
 * XBanner calls loadBanner for each page with its model, which must be a BannerUrlBean or the
 * casts throw. Glide loads the picture tied to the home fragment's lifecycle. A
 * BannerClickListener built with this adapter lets the click reach the fragment through home.
 */
package app.ui.fragment.listener;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renriria.dubbing.bean.BannerUrlBean;
import com.renriria.dubbing.ui.fragment.FragmentHome;
import com.stx.xhb.androidx.XBanner;

/**
 * Fills each banner page with its picture and opens the ad's link when the page is tapped.
 */
public class HomeBannerListener implements XBanner.XBannerAdapter {
    public final FragmentHome home;

    public HomeBannerListener(FragmentHome home) {
        this.home = home;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        Glide.with(home).load(((BannerUrlBean) model).getXBannerUrl()).into((ImageView) view);
        view.setOnClickListener(new BannerClickListener(this, (BannerUrlBean) model));
    }
}
