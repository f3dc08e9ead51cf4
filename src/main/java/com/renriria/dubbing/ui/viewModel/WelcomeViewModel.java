/*
 * Welcome-screen view model that adds nothing beyond passing the Application to BaseViewModel.
 */
package com.renriria.dubbing.ui.viewModel;

import android.app.Application;

import com.wellazo.mybase.base.BaseViewModel;

public class WelcomeViewModel extends BaseViewModel {
    public WelcomeViewModel(Application application) {
        super(application);
    }
}
