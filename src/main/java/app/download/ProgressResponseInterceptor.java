package app.download;

import java.io.IOException;

import r.d0;
import r.e0;
import r.i0;
import r.w_2;
import r.x;
import r.z;

public class ProgressResponseInterceptor implements z {

    @Override
    public i0 a(z.a chain) throws IOException {
        r.m0.h.g realChain = (r.m0.h.g) chain;
        i0 originResponse = realChain.c(realChain.f); //执行后获取包含body和header的完整的Response对象
        //复制原Response，只把body替换为可监听进度的ProgressResponseBody
        e0 request = originResponse.a_4;
        d0 protocol = originResponse.b;
        int code = originResponse.d;
        String message = originResponse.c;
        w_2 handshake = originResponse.e_4;
        x.a headersBuilder = originResponse.f.g();
        i0 networkResponse = originResponse.h;
        i0 cacheResponse = originResponse.i;
        i0 priorResponse = originResponse.j;
        long sentRequestAtMillis = originResponse.k;
        long receivedResponseAtMillis = originResponse.l;
        r.m0.g.c exchange = originResponse.m_3;
        ProgressResponseBody body = new ProgressResponseBody(originResponse.g);
        if (code < 0) {
            throw new IllegalStateException("code < 0: " + code);
        }
        if (request == null) {
            throw new IllegalStateException("request == null");
        }
        if (protocol == null) {
            throw new IllegalStateException("protocol == null");
        }
        if (message == null) {
            throw new IllegalStateException("message == null");
        }
        x headers = headersBuilder.c();
        return new i0(request, protocol, message, code, handshake, headers, body,
                networkResponse, cacheResponse, priorResponse,
                sentRequestAtMillis, receivedResponseAtMillis, exchange);
    }
}
