/*
 * Builds one Retrofit instance on an OkHttp client: TLS through the platform's default trust
 * manager, fixed timeouts, an offline-cache interceptor, the decrypting LoggingInterceptor and a
 * body-level HttpLoggingInterceptor, then Gson conversion and RxJava2 call adapters. The result is
 * kept in the public retrofit field, and Holder.instance offers a static slot for a shared
 * factory.
 */
package app.net;

import app.net.interceptor.OfflineCacheInterceptor;

import com.google.gson.Gson;
import com.wellazo.mybase.http.utils.MGson;

import com.renriria.dubbing.app.MyApplication;

import java.security.KeyStore;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    public Retrofit retrofit;

    public RetrofitFactory(OfflineCache offlineCache) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        try {
            final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // sslSocketFactory needs exactly one X509TrustManager. Any other result throws, the
            // catch below swallows it, and the builder keeps OkHttp's default TLS setup.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            final X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        } catch (Exception e) {
        }

        TimeUnit unit = TimeUnit.SECONDS;
        // Connecting may take up to 5 seconds, each read or write up to 10.
        builder.connectTimeout(5L, unit);
        builder.writeTimeout(10L, unit);
        builder.readTimeout(10L, unit);

        // Application interceptors run in the order added for requests and in reverse for
        // responses, so this cache interceptor is outermost and sees responses after
        // LoggingInterceptor has decrypted them.
        builder.addInterceptor(new OfflineCacheInterceptor(MyApplication.appContext));

        // Lets OkHttp retry a request after some connection failures without telling the caller.
        builder.retryOnConnectionFailure(true);

        builder.addInterceptor(new LoggingInterceptor());


        // log 拦截器
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new LogSink());
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        Objects.requireNonNull(level, "level == null. Use Level.NONE instead.");
        logInterceptor.setLevel(level);
        // Added last, so it sits closest to the network and sees the encrypted body; at BODY level
        // it logs headers and bodies, but LogSink drops them.
        builder.addInterceptor(logInterceptor);

        // 1.创建Retrofit对象
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().client(builder.build());
        Gson gson = MGson.newGson();
        Objects.requireNonNull(gson, "gson == null");
        retrofit = retrofitBuilder
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("dubbing.server", "http://203.0.113.10:9222/") + "ads/")
                .build();
    }

    // 静态内部单例设计模式 - RetrofitFactory
    public static class Holder {
        /**
         * Static slot for a shared factory; null until something assigns it.
         */
        public static RetrofitFactory instance;
    }
}
