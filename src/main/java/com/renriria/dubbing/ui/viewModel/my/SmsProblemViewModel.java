/*
 * Backs the SMS problem help screen. showHint starts true for binding, closeCommand finishes the
 * screen, and contactCommand opens customer service and then finishes this screen.
 */
package com.renriria.dubbing.ui.viewModel.my;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import com.renriria.dubbing.ui.activity.my.CustomerServiceActivity;
import com.wellazo.mybase.base.BaseViewModel;

import app.callback.Action;
import app.callback.Notifier;

//短信接收问题
public class SmsProblemViewModel extends BaseViewModel {
    public ObservableBoolean showHint = new ObservableBoolean(true);

    public SmsProblemViewModel(Application application) {
        super(application);
    }

    public Notifier closeCommand = new Notifier(new Action() {
        @Override
        public void call() {
            finish();
        }
    });

    public Notifier contactCommand = new Notifier(new Action() {
        @Override
        public void call() {
            startActivity(CustomerServiceActivity.class, null);
            finish();
        }
    });



}
