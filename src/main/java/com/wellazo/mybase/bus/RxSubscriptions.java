/*
 * Static store of subscriptions kept beyond a screen's life; both methods ignore null.
 */
package com.wellazo.mybase.bus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds subscriptions that outlive a screen (e.g. download progress) until they are removed.
 */
public class RxSubscriptions {

    private static final CompositeDisposable subscriptions = new CompositeDisposable();

    public static void add(Disposable disposable) {
        if (disposable != null) {
            subscriptions.add(disposable);
        }
    }

    public static void remove(Disposable disposable) {
        if (disposable != null) {
            // Removing also disposes the subscription, ending it.
            subscriptions.remove(disposable);
        }
    }
}
