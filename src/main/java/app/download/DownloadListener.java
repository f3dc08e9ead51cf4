/*
 * Holds the target directory and file name for one download, plus the callbacks it reports to.
 * Constructing it immediately subscribes to DownLoadStateBean events on the RxBus, delivered on
 * the main thread to onProgress through ProgressConsumer. The disposable is registered with
 * RxSubscriptions so that DownloadClient and DownloadObserver can later remove it.
 */
package app.download;

import com.wellazo.mybase.bus.RxBus;
import com.wellazo.mybase.bus.RxSubscriptions;
import com.wellazo.mybase.http.download.DownLoadStateBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public abstract class DownloadListener<T> {

    public String savePath;
    public String fileName;

    public Disposable disposable;

    public abstract void onError(Throwable t);

    public abstract void onNext(T t);

    public abstract void onProgress(long currentLength, long totalLength);

    public DownloadListener(String savePath, String fileName) {
        this.savePath = savePath;
        this.fileName = fileName;
        disposable = RxBus.getDefault().toObservable(DownLoadStateBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressConsumer(this));
        RxSubscriptions.add(disposable);
    }
}
