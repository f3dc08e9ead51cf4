/*
 * Shows the home screen: an ad banner, three tabs that open web pages, and a four-column grid
 * list. initData sends an encrypted home-data request, and its HomeObserver feeds the view model,
 * which emits bannerEvent. Tab taps arrive as tabEvent with an index. Tab URLs come from values
 * kept in shared preferences, not from the request.
 */
package com.renriria.dubbing.ui.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.FragmentHomeBinding;
import app.network.api.HttpRepository;
import app.network.api.ResponseMapper;
import app.ui.fragment.listener.HomeBannerListener;
import app.ui.viewmodel.listener.HomeObserver;
import app.dubbing.audio.GsonUtil;
import com.app.dubbing.widget.SpacingDecoration;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.bean.BannerUrlBean;
import com.renriria.dubbing.bean.request.BaseRequest;
import com.renriria.dubbing.bean.request.RequestInfo;
import com.renriria.dubbing.bean.response.HomeAdsBean;
import com.renriria.dubbing.ui.activity.my.WebActivity;
import com.renriria.dubbing.ui.viewModel.FragmentHomeViewModel;
import com.wellazo.mybase.base.BaseFragment;
import com.wellazo.mybase.http.base.UserInfo;

import app.base.kit.util.SpUtil;
import app.log.core.LogUtil;
import app.net.HttpUtils;
import common.binding.BindingAdapters;

import java.util.ArrayList;
import java.util.List;

public class FragmentHome extends BaseFragment<FragmentHomeBinding, FragmentHomeViewModel> {

    public SpacingDecoration spacingDecoration;

    public GridLayoutManager gridLayoutManager;


    @Override
    public void initObservers() {
        // Indexes 0, 1 and 2 each pick a title and a stored URL key, and a missing key yields an
        // empty URL; any other index adds no title and still opens WebActivity with an empty
        // webUrl.
        viewModel.uiState.tabEvent.observe(this, index -> {
            Bundle webBundle = new Bundle();
            String webUrl = "";
            switch (index) {
                case 0:
                    webBundle.putString("title", "配音前景");
                    webUrl = SpUtil.getInstance().preferences.getString("PEI_YIN_QIAN_JIN", "");
                    break;
                case 1:
                    webBundle.putString("title", "招募主播");
                    webUrl = SpUtil.getInstance().preferences.getString("ZHAO_MU_ZHU_BO", "");
                    break;
                case 2:
                    webBundle.putString("title", "更多福利");
                    webUrl = SpUtil.getInstance().preferences.getString("GEN_DUO_FU_LI", "");
                    break;
                default:
                    break;
            }
            webBundle.putString("webUrl", webUrl);
            startActivity(WebActivity.class, webBundle);
        });


        viewModel.uiState.bannerEvent.observe(this, items -> {
            // A null or empty ad list leaves the banner untouched.
            if (BindingAdapters.isNotEmpty(items)) {
                LogUtil.log("轮播图开始");
                List<BannerUrlBean> urlBeans = new ArrayList<>();
                for (HomeAdsBean item : items) {
                    // Each ad becomes a BannerUrlBean with its picture, the fixed label 广告 and its
                    // link, kept in list order.
                    urlBeans.add(new BannerUrlBean(item.getAdsPic(), "广告", item.getAdsUrl()));
                }
                binding.banner.setBannerData(urlBeans);
                // Image loading starts only after the data is set, with HomeBannerListener bound
                // to this fragment.
                binding.banner.loadImage(new HomeBannerListener(this));
            }
        });
    }

    @Override
    public void initData() {
        // The request carries a UserInfo built from three empty strings and a null payload.
        RequestInfo info = new RequestInfo(viewModel.context, new UserInfo("", "", ""));
        BaseRequest request = new BaseRequest<>(info, null);
        LogUtil.log("请求数据---->" + GsonUtil.toJson(request));
        HttpRepository repository = HttpRepository.getInstance();
        String json = GsonUtil.toJson(request);
        // The JSON is encrypted into the request body, responses pass through ResponseMapper,
        // applySchedulers sets the threading, and HomeObserver hands the results to the view
        // model.
        repository.applySchedulers(repository.apiService.getHomeData(HttpUtils.encryptedBody(json))
                .map(new ResponseMapper(repository))).subscribe(new HomeObserver(viewModel));
        // 15dp is converted to pixels and truncated (30 px at density 2.0), then used as white
        // spacing between grid items.
        spacingDecoration = new SpacingDecoration((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                15, getResources().getDisplayMetrics()), ContextCompat.getColor(requireContext(), R.color.color_FFFFFF));
        binding.recyclerList.addItemDecoration(spacingDecoration);

        // Four columns per row.
        gridLayoutManager = new GridLayoutManager(requireContext(), 4);
        binding.recyclerList.setNestedScrollingEnabled(false);
        binding.recyclerList.setLayoutManager(gridLayoutManager);
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }
}
