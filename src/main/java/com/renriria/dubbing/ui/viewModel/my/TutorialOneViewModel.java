/*
 * View model for the first guide page, holding no state or commands beyond BaseViewModel.
 */
package com.renriria.dubbing.ui.viewModel.my;

import android.app.Application;

import com.wellazo.mybase.base.BaseViewModel;

//引导页1
public class TutorialOneViewModel extends BaseViewModel {
    public TutorialOneViewModel(Application application) {
        super(application);
    }
}
