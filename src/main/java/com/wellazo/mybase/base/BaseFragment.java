/*
 * Fragment counterpart of BaseActivity: onCreateView inflates the data-bound layout, and
 * onViewCreated gets the fragment-scoped view model named by BaseFragment's second type argument,
 * binds it, wires the uiChange requests and then calls initObservers, observeViewModel and
 * initData. Because the view model is created in onViewCreated, it is still null in onCreateView
 * and in any earlier callback.
 */
package com.wellazo.mybase.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.ui.dialog.ContentDialog;

/**
 * Base fragment: the fragment counterpart of BaseActivity.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    public V binding;
    public VM viewModel;
    public ContentDialog waitDialog;

    public abstract int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract int getVariableId();

    public void initData() {
    }

    public void initObservers() {
    }

    public void observeViewModel() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment is the owner, so each fragment instance has its own view model rather than
        // sharing the activity's.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()))
                .get(BaseActivity.<VM>viewModelClass(getClass(), BaseFragment.class));
        binding.setVariable(getVariableId(), viewModel);
        observeUiChange();
        initObservers();
        observeViewModel();
        // initData comes last so every observer is registered before loading starts.
        initData();
    }

    public void observeUiChange() {
        // Bound to the view lifecycle, so the observers go away with the view and a recreated view
        // does not add a second set.
        viewModel.uiChange.showDialogEvent.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String title) {
                showLoading();
            }
        });
        viewModel.uiChange.dismissDialogEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                hideLoading();
            }
        });
        viewModel.uiChange.startActivityEvent.observe(getViewLifecycleOwner(), new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                startActivity(intent);
            }
        });
        viewModel.uiChange.finishEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                // A finish request closes the whole host activity, not just this fragment.
                requireActivity().finish();
            }
        });
    }

    public void showLoading() {
        if (waitDialog == null) {
            // Needs the fragment to be attached, since requireContext throws otherwise.
            waitDialog = new ContentDialog(requireContext());
        }
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    public void hideLoading() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(requireContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoading();
        // viewModel stays null if the view was never created, hence the check.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }
}
