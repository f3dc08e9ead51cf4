/*
 * Downloads a URL through Retrofit and streams the response body into a file named by the
 * listener, all off the main thread. The constructor builds an OkHttp client whose interceptor
 * wraps each response so that reading it posts progress to the RxBus. The listener's subscription
 * to those progress events is dropped once the file is written, or when the download fails.
 * Results and errors then reach the listener on the Android main thread through DownloadObserver.
 */
package app.download;

import com.wellazo.mybase.bus.RxSubscriptions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.log.core.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class DownloadClient {

    public interface DownloadService {
        @Streaming
        @GET
        Observable<ResponseBody> downloadFile(@Url String url);
    }

    public static DownloadClient instance;
    public static Retrofit retrofit;

    public DownloadClient() {
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        // The interceptor swaps every response body for ProgressResponseBody; without it no
        // DownLoadStateBean events are posted and onProgress is never called.
        b.addInterceptor(new ProgressResponseInterceptor());
        b.connectTimeout(20L, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = b.build();
        // The base URL is the "dubbing.server" system property with "xglsAds/" appended; URLs
        // passed to download are resolved against it by Retrofit.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("dubbing.server", "http://203.0.113.10:9222/") + "xglsAds/")
                .build();
    }

    /**
     * Creates the shared client lazily on first call; the static retrofit field is only set by the
     * constructor, so download depends on an instance having been built first.
     */
    public static DownloadClient getInstance() {
        if (instance == null) {
            instance = new DownloadClient();
        }
        return instance;
    }

    public void download(String url, DownloadListener listener) {
        Observable<ResponseBody> observable =
                retrofit.create(DownloadService.class).downloadFile(url);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(responseBody -> {
                            InputStream is = null;
                            FileOutputStream fos = null;
                            byte[] buff = new byte[2048];
                            int len;
                            try {
                                is = responseBody.byteStream();
                                //存到本地
                                File file = new File(listener.savePath);
                                if (!file.exists())
                                    file.mkdirs();
                                LogUtil.d("当前保存--->" + listener.fileName);
                                file = new File(file, listener.fileName);
                                fos = new FileOutputStream(file);
                                // Copies in 2048-byte chunks until read returns -1; these reads
                                // pull through ProgressForwardingSource, so progress is posted
                                // while the file fills.
                                while ((len = is.read(buff)) != -1) {//读取out数据流写到文件中
                                    fos.write(buff, 0, len);
                                }
                                fos.flush();
                                // Progress updates stop once the whole body is on disk, before
                                // DownloadObserver.onNext hands the body to the listener.
                                RxSubscriptions.remove(listener.disposable);//取消订阅
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                // Rethrowing sends the failure down the stream to
                                // DownloadObserver.onError, which also removes the progress
                                // subscription.
                                throw e;
                            } catch (IOException e) {
                                e.printStackTrace();
                                throw e;
                            } finally {
                                // Both streams are closed on success and on failure; a failed
                                // close is only logged and does not replace an exception already
                                // thrown.
                                try {
                                    if (is != null) is.close();
                                    if (fos != null) fos.close();

                                } catch (IOException ex) {
                                    LogUtil.log("saveFile", ex.getMessage());
                                }
                            }
                        }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DownloadObserver(listener));
    }


}
