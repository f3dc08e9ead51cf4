/*
 * Builds the online music screen as one tab per music category fetched from the server. initData
 * sends an encrypted request for the category list and hands the response to
 * OnLineMusicLabelSubscriber, which is given the view model. When labelsEvent fires, a
 * FragmentOnLineMusicLabel is created for each category, with its id as the musicCateId argument,
 * and the pager and tab strip are set up. labelNames and labelFragments are filled in the same
 * loop, so the name at each index titles the fragment at that index.
 */
package com.renriria.dubbing.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.bean.request.BaseRequest;
import com.renriria.dubbing.bean.request.RequestInfo;
import com.renriria.dubbing.bean.response.OnLineMusicLabelBean;
import com.renriria.dubbing.ui.viewModel.voice.FragmentOnLineMusicViewModel;
import com.wellazo.mybase.base.BaseFragment;
import com.wellazo.mybase.http.base.UserInfo;

import common.binding.BindingAdapters;
import app.databinding.OnlineMusicBinding;
import app.dubbing.adapter.TabPagerAdapter;
import app.dubbing.audio.GsonUtil;
import app.dubbing.voice.task.OnLineMusicLabelSubscriber;
import app.net.HttpUtils;
import app.network.api.HttpRepository;
import app.network.api.ResponseMapper;
import base.util.ToastUtil;
import app.log.core.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <h5>互联网线上音乐</h5>
 */
public class FragmentOnLineMusic extends BaseFragment<OnlineMusicBinding, FragmentOnLineMusicViewModel> {


    public static final int defaultPosition = 0;

    /**
     * fragments
     */
    public List<String> labelNames;
    /**
     * This list runs in step with labelNames, and both go to the pager adapter.
     */
    public List<Fragment> labelFragments;

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_on_line_music;
    }

    @Override
    public void initData() {
        labelNames = new ArrayList<>();
        labelFragments = new ArrayList<>();
        // The request carries the view model's context and a UserInfo made of three empty strings,
        // and is wrapped with an empty second argument.
        RequestInfo info = new RequestInfo(viewModel.context, new UserInfo("", "", ""));
        BaseRequest request = new BaseRequest<>(info, "");
        LogUtil.log("请求数据---->" + GsonUtil.toJson(request));
        HttpRepository repository = HttpRepository.getInstance();
        String json = GsonUtil.toJson(request);
        // The response goes through ResponseMapper, then applySchedulers, then the subscriber. The
        // subscription is not kept here.
        repository.applySchedulers(repository.apiService.getMusicLabelList(HttpUtils.encryptedBody(json)).map(new ResponseMapper(repository)))
                .subscribe(new OnLineMusicLabelSubscriber(viewModel));
    }

    @Override
    public void observeViewModel() {
        // Categories are appended in the order the server returned them. An empty or missing list
        // only shows a failure toast and leaves the pager untouched.
        viewModel.uiEvents.labelsEvent.observe(this, list -> {
            if (BindingAdapters.isNotEmpty(list)) {
                for (OnLineMusicLabelBean item : list) {
                    labelNames.add(item.getMcate_name());
                    FragmentOnLineMusicLabel labelFragment = new FragmentOnLineMusicLabel();
                    Bundle data = new Bundle();
                    data.putString("musicCateId", item.getMcate_id());
                    labelFragment.setArguments(data);
                    labelFragments.add(labelFragment);
                }

                // The offscreen limit equals the number of categories, so every tab stays alive
                // once created. For example, 5 categories keeps all 5 tabs.
                binding.viewPager.setOffscreenPageLimit(list.size());
                binding.viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), labelFragments, labelNames));
                // The tab strip is linked after the adapter is set, so its titles come from
                // labelNames.
                binding.tabLayout.setupWithViewPager(binding.viewPager);
            } else {
                ToastUtil.show("获取失败");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
