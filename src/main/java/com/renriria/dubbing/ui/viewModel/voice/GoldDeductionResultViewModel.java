/*
 * A view model with no state or commands of its own, built only from the application.
 */
package com.renriria.dubbing.ui.viewModel.voice;

import android.app.Application;

import androidx.annotation.NonNull;

import com.wellazo.mybase.base.BaseViewModel;

public class GoldDeductionResultViewModel extends BaseViewModel {
    public GoldDeductionResultViewModel(@NonNull Application application) {
        super(application);
    }
}
