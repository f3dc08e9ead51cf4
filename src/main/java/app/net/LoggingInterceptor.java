package app.net;

import common.binding.BindingAdapters;
import common.log.LogUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import r.a0;
import r.e0;
import r.h0;
import r.i0;
import r.j0;
import r.m0.h.g;
import r.z;

import s.h_2;

public class LoggingInterceptor implements z {

    public static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public i0 a(z.a chain) throws IOException {
        g chain2 = (g) chain;
        e0 request = chain2.f;
        LogUtil.log("请求接口--->" + chain2.f.b);

        h0 requestBody = request.e_4;
        s.e_2 requestBuffer = new s.e_2();
        requestBody.writeTo(requestBuffer);
        String requestStr = requestBuffer.K().replace("=", "");
        LogUtil.log("上行数据--->" + requestStr);
        LogUtil.log("上行数据--->" + BindingAdapters.decrypt(requestStr));

        i0 response = chain2.c(request);
        System.nanoTime();

        j0 responseBody = response.g;
        h_2 source = responseBody.source();
        source.request(Long.MAX_VALUE);
        s.e_2 responseBuffer = source.i();

        Charset charset = UTF8;
        a0 contentType = responseBody.contentType();
        if ( contentType != null )
            charset = contentType.a(charset);

        String responseStr = responseBuffer.clone().I(charset);
        LogUtil.log("服务器下发数据--->" + responseStr);
        String jsonStr  = BindingAdapters.decrypt(responseStr);
        LogUtil.log("解密服务器下发数据--->" + jsonStr);
        j0 originalBody = response.g;
        i0.a newBuilder = new i0.a();
        newBuilder.c = response.d;
        newBuilder.g = j0.create(originalBody == null ? null : originalBody.contentType(), jsonStr);
        newBuilder.g(response.a_4);
        newBuilder.e(response.c);
        newBuilder.f(response.b);
        i0 response2 = newBuilder.a();

        return response2;
    }
}
