/*
 * Bridges RxBus progress events to a listener: each object received is cast to DownLoadStateBean,
 * and its loaded and total byte counts are passed to onProgress.
 */
package app.download;

import com.wellazo.mybase.http.download.DownLoadStateBean;

import io.reactivex.functions.Consumer;

public class ProgressConsumer implements Consumer {

    public final DownloadListener listener;


    public ProgressConsumer(DownloadListener listener) {
        this.listener = listener;
    }


    @Override
    public void accept(Object o) throws Exception {
        // The cast holds because DownloadListener subscribes through
        // toObservable(DownLoadStateBean.class).
        DownLoadStateBean downloadState = (DownLoadStateBean) o;
        listener.onProgress(downloadState.getBytesLoaded(), downloadState.getTotal());

    }
}
