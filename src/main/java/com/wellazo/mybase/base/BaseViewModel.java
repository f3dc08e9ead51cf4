/*
 * Base view model: it holds the application as its context, collects Rx subscriptions that are
 * disposed when the view model is cleared, and asks its host for UI actions by posting to the
 * uiChange events, which BaseActivity and BaseFragment observe.
 */
package com.wellazo.mybase.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.livedata.SingleEventLiveData;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base view model: keeps the application, collects the Rx subscriptions (cleared with the view
 * model) and sends UI requests (loading dialog, start activity, finish) to its host through uiChange.
 */
public class BaseViewModel extends AndroidViewModel {

    public Application application;
    public Context context;
    public UiChange uiChange = new UiChange();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        this.context = application;
    }

    /**
     * addSubscribe and addDisposable both add to the same container, which onCleared empties.
     */
    public void addSubscribe(Disposable disposable) {
        disposables.add(disposable);
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * The showLoading, hideLoading and dismissLoading helpers all route here or to dismissDialog.
     */
    public void showDialog() {
        uiChange.showDialogEvent.post("请稍后...");
    }

    public void dismissDialog() {
        uiChange.dismissDialogEvent.post(null);
    }

    public void showLoading() {
        showDialog();
    }

    public void hideLoading() {
        dismissDialog();
    }

    public void dismissLoading() {
        dismissDialog();
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        // The intent is built from the application context and only posted; the observing host
        // starts it.
        Intent intent = new Intent(context, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        uiChange.startActivityEvent.post(intent);
    }

    public void finish() {
        uiChange.finishEvent.post(null);
    }

    /**
     * Called by the host activity or fragment when it is destroyed.
     */
    public void onDestroy() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every subscription while keeping the container usable.
        disposables.clear();
    }

    /**
     * The UI requests a view model sends to its host.
     */
    public static class UiChange {
        /**
         * The payloads are, in order, the dialog title, nothing, the intent to start, and nothing.
         */
        public final SingleEventLiveData<String> showDialogEvent = new SingleEventLiveData<>();
        public final SingleEventLiveData<Void> dismissDialogEvent = new SingleEventLiveData<>();
        public final SingleEventLiveData<Intent> startActivityEvent = new SingleEventLiveData<>();
        public final SingleEventLiveData<Void> finishEvent = new SingleEventLiveData<>();
    }
}
