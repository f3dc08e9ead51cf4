package app.net;

import app.net.interceptor.OfflineCacheInterceptor;

import com.google.gson.Gson;
import com.wellazo.mybase.http.utils.MGson;

import common.app.MApplication;

import java.security.KeyStore;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import r.c0;

import retrofit2.Retrofit;

import u.c.a.h_2;

public class RetrofitFactory {

    public Retrofit retrofit;

    public RetrofitFactory(OfflineCache offlineCache) {

        c0.a builder = new c0.a();

        try {
            final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            final X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            builder.b(sslContext.getSocketFactory(), trustManager);
        } catch (Exception e) {
        }

        TimeUnit unit = TimeUnit.SECONDS;
        builder.u = r.m0.c.b("timeout", 5L, unit);
        builder.w = r.m0.c.b("timeout", 10L, unit);
        builder.v = r.m0.c.b("timeout", 10L, unit);

        builder.a(new OfflineCacheInterceptor(MApplication.getContext()));

        builder.f = true;

        builder.a(new LoggingInterceptor());


        // log 拦截器
        r.n0.a logInterceptor = new r.n0.a(new LogSink());
        r.n0.a.a_2 level = r.n0.a.a_2.BODY;
        Objects.requireNonNull(level, "level == null. Use Level.NONE instead.");
        logInterceptor.b = level;
        builder.a(logInterceptor);

        // 1.创建Retrofit对象
        Retrofit.Builder retrfitBuilder = new Retrofit.Builder().client(new c0(builder));
        Gson gson = MGson.newGson();
        Objects.requireNonNull(gson, "gson == null");
        retrofit = retrfitBuilder
                .addConverterFactory(new u.d.a.a(gson))
                .addCallAdapterFactory(new h_2(null, false))
                .baseUrl("http://203.0.113.10:9222/ads/")
                .build();
    }

    // 静态内部单例设计模式 - RetrofitFactory
    public static class Singleton {
        public static RetrofitFactory instance;
    }
}
