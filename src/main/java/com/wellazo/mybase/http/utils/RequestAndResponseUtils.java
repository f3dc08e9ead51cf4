package com.wellazo.mybase.http.utils;

import android.util.Base64;

import e.h.a.a.b2.d;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.interfaces.RSAPublicKey;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import r.a0;
import r.d0;
import r.e0;
import r.h0;
import r.i0;
import r.j0;
import r.m0.g.c;
import r.w_2;
import r.x;
import r.y;

import s.e_2;
import s.h_2;

/**
 * 每个接口加解密处理
 *
 */
public class RequestAndResponseUtils {
    private final static String TAG = "RequestAndResponseUtils";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    public static a0 mediaType = a0.f.b("application/json; charset=utf-8");

    private static String getAesKey() {
        String encodeKey = "ENCRYPTEDKEYPLACEHOLDER0";
        RSAPublicKey publicKey = RsaUtils.loadPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDc2c01q5iHLZCqyKo0/Pcm0UouoRy+NDjXk23RGCLNS3wB0T7vdebZ4QMANGmr1jtXfiGVmDPXHsRfBAXG6p2xGtIGPvaHK/O1esZR65QU6IHESngPbxFvNgqn37LhXBgevHfEs5tvuaAThlwof5f1uB95UwUrdW6W+ZvG/GCHfwIDAQAB");
        return RsaUtils.decryptByPublicKey(Base64.decode(encodeKey, Base64.NO_WRAP), publicKey);

    }

    public static e0 getJsonRequest(e0 request) throws IOException {
        h0 requestBody = request.e_4;
        e_2 buf = new e_2();
        requestBody.writeTo(buf);
        String oldParamsJson = buf.K();
        String json = toJson(oldParamsJson);
        h0 body = h0.create(mediaType, json);
        e0.a requestBuilder = new e0.a(request);
        requestBuilder.b("Content-Type", body.contentType().a_4);
        requestBuilder.b("Content-Length", String.valueOf(body.contentLength()));
        requestBuilder.c(request.c_3, body);
        return requestBuilder.a();
    }

    public static e0 getRequest(e0 request) throws IOException {
        h0 requestBody = request.e_4;
        e_2 buf = new e_2();
        requestBody.writeTo(buf);
        String oldParamsJson = buf.K();
        e.n.a.e_2.b(TAG, "加密前的数据0=" + oldParamsJson);
        String json = toJson(oldParamsJson);
        e.n.a.e_2.b(TAG, "加密前的数据1=" + json);
        String aes = AesUtils.encrypt(json, getAesKey());
        e.n.a.e_2.b(TAG, "加密后的数据0=" + aes);
        aes = toURLDecoded(aes);
        Map<String, Object> map = new HashMap<>(16);
        map.put("decryption", aes);
        map.put("encryption", "1");
        json = (new JSONObject(map)).toString();
        e.n.a.e_2.b(TAG, "加密后的数据1=" + json);
        h0 body = h0.create(mediaType, json);
        e0.a requestBuilder = new e0.a(request);
        requestBuilder.b("Content-Type", body.contentType().a_4);
        requestBuilder.b("Content-Length", String.valueOf(body.contentLength()));
        requestBuilder.c(request.c_3, body);
        return requestBuilder.a();
    }

    public static i0 getResponse(i0 response) throws IOException {
        j0 responseBody = response.g;
        h_2 source = responseBody.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        e_2 buffer = source.i();
        Charset charset = UTF8;
        a0 contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.a(UTF8);
        }
        String resp = buffer.clone().I(charset);//解码
        e.n.a.e_2.b(TAG, "解密前的数据" + resp);
        resp = AesUtils.decrypt(resp, getAesKey());
        e.n.a.e_2.b(TAG, "解密后的数据=" + resp);
        responseBody = j0.create(mediaType, resp);
        // rebuild the response with the decrypted body
        e0 request = response.a_4;
        d0 protocol = response.b;
        int code = response.d;
        String message = response.c;
        w_2 handshake = response.e_4;
        x.a headersBuilder = response.f.g();
        i0 networkResponse = response.h;
        i0 cacheResponse = response.i;
        i0 priorResponse = response.j;
        long sentRequestAtMillis = response.k;
        long receivedResponseAtMillis = response.l;
        c exchange = response.m_3;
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
        return new i0(request, protocol, message, code, handshake, headers, responseBody,
                networkResponse, cacheResponse, priorResponse, sentRequestAtMillis, receivedResponseAtMillis, exchange);
    }

    public static e0 refreshToken(e0 request) throws IOException {
        String token = TokenUtils.getToken(d.y());
        e.n.a.e_2.b("添加或者刷新token", "token=" + (token == null ? null : "***"));
        y url = request.b;
        String method = request.c_3;
        h0 body = request.e_4;
        Map tags;
        if (request.f_3.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = new LinkedHashMap<>(request.f_3);
        }
        x.a headersBuilder = request.d_3.g();
        // validate name and value, then replace any previous AUTHORIZATION header
        x.b headersCompanion = x.b;
        headersCompanion.a("AUTHORIZATION");
        headersCompanion.b(token, "AUTHORIZATION");
        headersBuilder.d("AUTHORIZATION");
        headersBuilder.b("AUTHORIZATION", token);
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        x headers = headersBuilder.c();
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = m.l.e_2.e();
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        return new e0(url, method, headers, body, immutableTags);
    }


    /**
     * 格式化json格式数据
     */
    private static String toJson(String json) {
        Map<String, Object> map = new HashMap<>(16);
        String[] strs = json.split("&");
        String str = null;
        String key = null;
        String value = null;
        for (int i = 0; i < strs.length; i++) {
            str = strs[i];
            key = str.substring(0, str.indexOf("="));
            value = str.substring(str.indexOf("=") + 1, str.length());
            e.n.a.e_2.b(TAG, "key=" + key);
            e.n.a.e_2.b(TAG, "value=" + value);
            map.put(key, value);
        }
        return (new JSONObject(map)).toString();
    }


    /**
     * url解码+utf-8解码
     */
    public static String toURLDecoded(String url) {
        try {
            if (url == null || "".equals(url)) {
                e.n.a.e_2.b(TAG, "toURLDecoded error:" + url);
                return "";
            }
            return URLDecoder.decode(new String(url.getBytes(), "UTF-8"), "UTF-8");
        } catch (Exception exception) {
            e.n.a.e_2.b("toURLDecoded error:" + url, exception.getMessage());
            return "";
        }
    }
}
