/*
 * Okhttp interceptor that lets each request through unchanged and returns the server's response as
 * it is.
 */
package app.net.interceptor;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Offline cache hook of the client: the client has no okhttp Cache and the requests are POSTs,
 * so the request goes on unchanged; the observers fall back to ACache on error.
 */
public class OfflineCacheInterceptor implements Interceptor {

    public Context context;

    public OfflineCacheInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Proceeding with the same request keeps the chain going; nothing is read from or written
        // to a cache here.
        return chain.proceed(chain.request());
    }
}
