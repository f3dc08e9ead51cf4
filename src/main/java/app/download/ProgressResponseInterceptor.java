/*
 * Runs the request down the chain and returns a copy of the response whose body is swapped for
 * ProgressResponseBody, keeping status and headers, so reading the body posts progress.
 */
package app.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ProgressResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response originResponse = chain.proceed(chain.request()); //执行后获取包含body和header的完整的Response对象
        //复制原Response，只把body替换为可监听进度的ProgressResponseBody
        return originResponse.newBuilder().body(new ProgressResponseBody(originResponse.body())).build();
    }
}
