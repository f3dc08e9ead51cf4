package app.download;

import com.wellazo.mybase.http.download.DownLoadStateBean;

public class ProgressConsumer implements l.a.e.g {

    public final DownloadListener listener;


    public ProgressConsumer(DownloadListener listener) {
        this.listener = listener;
    }


    @Override
    public void accept(Object o) throws Exception {
        DownLoadStateBean downloadState = (DownLoadStateBean) o;
        listener.onProgress(downloadState.getBytesLoaded(), downloadState.getTotal());

    }
}
