/*
 * Base for data-bound screens. onCreate inflates the subclass's layout, gets the view model whose
 * class is the second type argument, binds it as the layout variable, then calls observeUiChange,
 * initView and observeViewModel in that order, so subclass hooks can use both the binding and the
 * view model. The view model's uiChange events become the loading dialog, activity starts and
 * finish, and onDestroy closes the dialog and tells the view model.
 */
package com.wellazo.mybase.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.ui.dialog.ContentDialog;

/**
 * Base activity: inflates the layout with data binding, creates the view model named by the second
 * type argument, binds it as the layout variable and carries out the view model's UI requests.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    public V binding;
    public VM viewModel;
    public ContentDialog waitDialog;

    public abstract int getLayoutId(@Nullable Bundle savedInstanceState);

    public abstract int getVariableId();

    public void initView() {
    }

    public void observeViewModel() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState));
        // ViewModelProvider keeps the view model across configuration changes; the Android factory
        // calls its Application constructor, which BaseViewModel supplies.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(BaseActivity.<VM>viewModelClass(getClass(), BaseActivity.class));
        binding.setVariable(getVariableId(), viewModel);
        observeUiChange();
        initView();
        observeViewModel();
    }

    public void observeUiChange() {
        // These observers follow this activity's lifecycle, so events are handled only while it is
        // active; the dialog title is ignored.
        viewModel.uiChange.showDialogEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String title) {
                showLoading();
            }
        });
        viewModel.uiChange.dismissDialogEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                hideLoading();
            }
        });
        viewModel.uiChange.startActivityEvent.observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                startActivity(intent);
            }
        });
        viewModel.uiChange.finishEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                finish();
            }
        });
    }

    public void showLoading() {
        // One dialog is created lazily and reused; the isShowing check keeps repeated requests
        // from showing it twice.
        if (waitDialog == null) {
            waitDialog = new ContentDialog(this);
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

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the dialog so it does not outlive the activity's window.
        hideLoading();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    /**
     * The view model class: the second type argument given to base (BaseActivity or BaseFragment)
     * somewhere up the class chain of cls.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> viewModelClass(Class<?> cls, Class<?> base) {
        // Walks up to the class whose direct superclass is base; VipActivity stops at once because
        // it extends BaseActivity<VipFragmentBinding, VipViewModel>, and index 1 then gives
        // VipViewModel.
        while (cls != null && cls.getSuperclass() != base) {
            cls = cls.getSuperclass();
        }
        Type type = cls == null ? null : cls.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[1];
            if (arg instanceof Class) {
                return (Class<T>) arg;
            }
        }
        // Reached when no class in the chain extends base directly, or when the argument is a type
        // variable rather than a class.
        return (Class<T>) BaseViewModel.class;
    }
}
