/*
 * Binds the fragment_my layout to FragmentMyViewModel through the viewModel binding variable. Any
 * behaviour comes from BaseFragment and the layout, since nothing else is added here.
 */
package com.renriria.dubbing.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.viewModel.FragmentMyViewModel;
import com.wellazo.mybase.base.BaseFragment;

import app.databinding.FragmentMyBinding;

public class FragmentMy extends BaseFragment<FragmentMyBinding, FragmentMyViewModel> {
    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_my;
    }

}
