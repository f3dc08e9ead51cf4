/*
 * Observes the home-page request and spreads its result across the view model and local storage.
 * The subscription is registered with the view model. On success, categories and banners are
 * pushed to the UI and cached, the manual list is saved, and menu URLs are stored under fixed
 * preference keys. A failed response or an error falls back to
 * FragmentHomeViewModel.loadFromCache.
 */
package app.ui.viewmodel.listener;

import com.renriria.dubbing.bean.response.FragmentHomeBean;
import com.renriria.dubbing.bean.response.MenuBean;
import com.renriria.dubbing.ui.viewModel.FragmentHomeViewModel;
import com.wellazo.mybase.http.base.BaseResponse;

import app.net.BaseObserver;
import app.base.kit.util.SpUtil;
import app.log.core.LogUtil;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;

public class HomeObserver extends BaseObserver {
    public final FragmentHomeViewModel viewModel;

    public HomeObserver(FragmentHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addSubscribe(d);
    }

    @Override
    public void onError(Throwable t) {
        // The base error handling runs before the cache fallback.
        super.onError(t);
        FragmentHomeViewModel.loadFromCache(viewModel);
    }

    @Override
    public void onNext(Object o) {
        BaseResponse baseResponse = (BaseResponse) o;
        if (baseResponse.isSuccess()) {
            viewModel.setCategories(((FragmentHomeBean) baseResponse.getDataInfo()).getCateInfos());
            viewModel.uiState.bannerEvent.setValue(((FragmentHomeBean) baseResponse.getDataInfo()).getAdsInfos());
            // cateInfos and adsInfos are cached under RECYCLER_KEY and BANNER_KEY; the
            // Serializable casts throw if the returned lists do not implement it.
            viewModel.cache.putObject("RECYCLER_KEY", (Serializable) ((FragmentHomeBean) baseResponse.getDataInfo()).getCateInfos());
            viewModel.cache.putObject("BANNER_KEY", (Serializable) ((FragmentHomeBean) baseResponse.getDataInfo()).getAdsInfos());
            SpUtil.getInstance().put("Manual", ((FragmentHomeBean) baseResponse.getDataInfo()).getManualList());
            for (MenuBean menu : ((FragmentHomeBean) baseResponse.getDataInfo()).getMenuList()) {
                // Only four menu codes are stored, and any other code falls through the switch
                // unhandled. A repeated code overwrites the earlier URL because the last apply
                // wins.
                switch (menu.getMenuCode()) {
                    case "czyh"://充值优惠
                        SpUtil.getInstance().preferences.edit().putString("CHONG_ZHI_YOU_HUI", menu.getMenuUrl()).apply();
                        break;
                    case "gdfl"://更多福利
                        SpUtil.getInstance().preferences.edit().putString("GEN_DUO_FU_LI", menu.getMenuUrl()).apply();
                        break;
                    case "tjjl":
                        SpUtil.getInstance().preferences.edit().putString("PEI_YIN_QIAN_JIN", menu.getMenuUrl()).apply();
                        break;
                    case "zmzb"://招募主播
                        SpUtil.getInstance().preferences.edit().putString("ZHAO_MU_ZHU_BO", menu.getMenuUrl()).apply();
                        break;
                }
            }
            LogUtil.log("aCache.getAsObject(RECYCLER_KEY)--->" + viewModel.cache.getObject("RECYCLER_KEY"));
        } else {
            FragmentHomeViewModel.loadFromCache(viewModel);
        }
    }
}
