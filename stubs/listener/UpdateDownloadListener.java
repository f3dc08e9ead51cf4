// Stand-in for UpdateAppUtils' (teprinciple, not on Maven Central) listener.UpdateDownloadListener.
package listener;

public interface UpdateDownloadListener {
    void onStart();

    void onDownload(int progress);

    void onFinish();

    void onError(Throwable e);
}
