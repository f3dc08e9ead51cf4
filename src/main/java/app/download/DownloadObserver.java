/*
 * Forwards the outcome of DownloadClient.download to the listener on the main thread. onNext
 * passes on the response body after it has been written to disk. onError first drops the
 * listener's progress subscription, then reports the error. onComplete does nothing, and a null
 * listener makes every event a no-op.
 */
package app.download;

import com.wellazo.mybase.bus.RxSubscriptions;

import io.reactivex.observers.DisposableObserver;

public class DownloadObserver<T> extends DisposableObserver<T> {

    public DownloadListener listener;

    public DownloadObserver(DownloadListener listener) {
        this.listener = listener;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable t) {
        if (listener != null) {
            RxSubscriptions.remove(listener.disposable);
            listener.onError(t);
        }
    }

    @Override
    public void onNext(T t) {
        if (listener != null) {
            listener.onNext(t);
        }
    }
}
