/*
 * Holds the url and title that a web page screen binds to, both null until something sets them,
 * plus a closeCommand that finishes the screen.
 */
package com.renriria.dubbing.ui.viewModel.my;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.wellazo.mybase.base.BaseViewModel;

import app.callback.Action;
import app.callback.Notifier;

public class WebViewModel extends BaseViewModel {
    public WebViewModel(Application application) {
        super(application);
    }

    public Notifier closeCommand = new Notifier(new Action() {
        @Override
        public void call() {
            finish();
        }
    });

    public ObservableField<String> url = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
}
