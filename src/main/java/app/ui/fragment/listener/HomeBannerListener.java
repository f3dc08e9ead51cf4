package app.ui.fragment.listener;

import com.renriria.dubbing.ui.fragment.FragmentHome;
import com.stx.xhb.androidx.XBanner;

public class HomeBannerListener implements XBanner.d {
    public final FragmentHome home;

    public HomeBannerListener(FragmentHome home) {
        this.home = home;
    }

}
