package app.download;

import com.wellazo.mybase.bus.RxSubscriptions;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import r.c0;
import r.j0;

import retrofit2.Retrofit;

import u.c.a.h_2;
import u.e.w_2;
import u.e.y;

public class DownloadClient {

    public interface DownloadService {
        @w_2
        @u.e.f
        Observable<j0> downloadFile(@y String url);
    }

    public static DownloadClient instance;
    public static Retrofit retrofit;

    public DownloadClient() {
        c0.a b = new c0.a();
        b.a(new ProgressResponseInterceptor());
        b.u = r.m0.c.b("timeout", 20L, TimeUnit.SECONDS);
        c0 okHttpClient = new c0(b);
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addCallAdapterFactory(new h_2(null, false))
                .baseUrl("http://203.0.113.10:9222/xglsAds/")
                .build();
    }

    public static DownloadClient getInstance() {
        if (instance == null) {
            instance = new DownloadClient();
        }
        return instance;
    }

    public void download(String url, DownloadListener listener) {
        Observable<j0> observable =
                retrofit.create(DownloadService.class).downloadFile(url);
        observable
                .subscribeOn(l.a.k.a.b)
                .observeOn(l.a.k.a.b)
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
                                e.n.a.e_2.b("当前保存--->" + listener.fileName);
                                file = new File(file, listener.fileName);
                                fos = new FileOutputStream(file);
                                while ((len = is.read(buff)) != -1) {//读取out数据流写到文件中
                                    fos.write(buff, 0, len);
                                }
                                fos.flush();
                                RxSubscriptions.remove(listener.disposable);//取消订阅
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    if (is != null) is.close();
                                    if (fos != null) fos.close();

                                } catch (IOException ex) {
                                    e.n.a.e_2.b("saveFile", ex.getMessage());
                                }
                            }
                        }
                )
                .observeOn(l.a.a.b.a.a())
                .subscribe(new DownloadObserver(listener));
    }


}
