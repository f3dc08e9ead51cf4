/*
 * Shows the text examples of one home category in a pull-to-refresh list. Setup runs in onResume,
 * but firstLoad limits most of it to the first resume: adding the divider, reading the category
 * from the "data" Parcelable argument, the first request and handing the context to the view
 * model. The refresh colors are set again on every resume. Observers settle the refresh and
 * load-more state the same way the online music tabs do.
 */
package com.renriria.dubbing.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.bean.response.HomeCateBean;
import com.renriria.dubbing.ui.viewModel.voice.FragmentTextExampleViewModel;
import com.wellazo.mybase.base.BaseFragment;

import app.databinding.FragmentTextExampleBinding;

import java.util.Objects;

public class FragmentTextExample extends BaseFragment<FragmentTextExampleBinding, FragmentTextExampleViewModel> {

    public static final int defaultPosition = 0;

    /**
     * Stays true until the first onResume, so later resumes do not add another divider or request
     * the examples again.
     */
    public boolean firstLoad = true;
    public HomeCateBean cateBean;

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_text_example;
    }


    @Override
    public void onResume() {
        super.onResume();

        binding.refreshLayout.setPrimaryColorsId(R.color.color_FFFFFF, R.color.theme_primary);

        if (firstLoad) {
            DividerItemDecoration decoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
            decoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(requireContext(), R.drawable.divider_recycler_item)));
            binding.recyclerView.addItemDecoration(decoration);

            // A missing category skips the names and the request, but contextHolder is still set
            // and firstLoad is still cleared.
            cateBean = getArguments().getParcelable("data");
            if (cateBean != null) {
                viewModel.cateName.set(cateBean.getCateName());
                viewModel.cateId.set(cateBean.getCateId());
                viewModel.requestExamples();
            }

            // The view model gets this fragment's context through contextHolder, and it is set
            // only once.
            viewModel.contextHolder.set(requireContext());
            firstLoad = false;
        }
    }

    @Override
    public void observeViewModel() {
        viewModel.uiEvents.refreshFinishEvent.observe(this, unused -> {
            binding.refreshLayout.finishRefresh();
            // A finished refresh also turns load-more off.
            binding.refreshLayout.setEnableLoadMore(false);
        });

        viewModel.uiEvents.noMoreEvent.observe(this, unused -> {
            // The same threshold of 7 as the online music tabs. Above it auto load-more stays on,
            // otherwise it is turned off.
            if (viewModel.exampleItems.size() > 7) {
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.setEnableAutoLoadMore(true);
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                binding.refreshLayout.setEnableLoadMore(false);
                binding.refreshLayout.setEnableAutoLoadMore(false);
            }
        });
    }
}
