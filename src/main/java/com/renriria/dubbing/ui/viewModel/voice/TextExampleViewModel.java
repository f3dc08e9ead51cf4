/*
 * Backs the text example screen, whose only action, backCommand, closes it through the base view
 * model's finish.
 */
package com.renriria.dubbing.ui.viewModel.voice;

import android.app.Application;

import androidx.annotation.NonNull;

import com.wellazo.mybase.base.BaseViewModel;

import app.callback.Action;
import app.callback.Notifier;

public class TextExampleViewModel extends BaseViewModel {

    public Notifier backCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            finish();
        }
    });

    public TextExampleViewModel(@NonNull Application application) {
        super(application);
    }

}
