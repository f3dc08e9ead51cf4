/*
 * OkHttp interceptor that logs each request URL and body, both as sent and decrypted, then reads
 * the whole response body, logs it, decrypts it with BindingAdapters and returns a rebuilt
 * response whose body is the decrypted text. Interceptors added before it therefore see plain text
 * instead of the server's encrypted payload.
 */
package app.net;

import common.binding.BindingAdapters;
import app.log.core.LogUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class LoggingInterceptor implements Interceptor {

    public static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        LogUtil.log("请求接口--->" + request.url());

        RequestBody requestBody = request.body();
        Buffer requestBuffer = new Buffer();
        // Copies the body into a separate buffer to read it as text; the request that is sent
        // stays unchanged.
        requestBody.writeTo(requestBuffer);
        // Equals signs are stripped before the text is logged and decrypted.
        String requestStr = requestBuffer.readUtf8().replace("=", "");
        LogUtil.log("上行数据--->" + requestStr);
        LogUtil.log("上行数据--->" + BindingAdapters.decrypt(requestStr));

        Response response = chain.proceed(request);
        System.nanoTime();

        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Long.MAX_VALUE asks the source to buffer the entire body, up to its end.
        source.request(Long.MAX_VALUE);
        Buffer responseBuffer = source.buffer();

        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        // A charset named in Content-Type wins; UTF-8 is used when the header or its charset is
        // missing.
        if ( contentType != null )
            charset = contentType.charset(charset);

        // Reads from a clone so the buffered bytes stay in the source.
        String responseStr = responseBuffer.clone().readString(charset);
        LogUtil.log("服务器下发数据--->" + responseStr);
        String jsonStr  = BindingAdapters.decrypt(responseStr);
        LogUtil.log("解密服务器下发数据--->" + jsonStr);
        ResponseBody originalBody = response.body();
        // The new response copies only code, request, message and protocol; headers and the other
        // fields of the original are not carried over.
        Response.Builder newBuilder = new Response.Builder();
        newBuilder.code(response.code());
        // Keeps the original content type, but the body now holds the decrypted string.
        newBuilder.body(ResponseBody.create(originalBody == null ? null : originalBody.contentType(), jsonStr));
        newBuilder.request(response.request());
        newBuilder.message(response.message());
        newBuilder.protocol(response.protocol());
        return newBuilder.build();
    }
}
