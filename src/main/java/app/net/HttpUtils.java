package app.net;

import app.codec.Base642;

import common.binding.BindingAdapters;

import io.reactivex.Observable;

import r.a0;
import r.h0;

public class HttpUtils {

    public static final a0 JSON_MEDIA_TYPE = a0.a.b("application/json; charset=utf-8");

    static {
        a0.a.b("image/png");
    }

    public static h0 encryptedBody(String content) {
        String encryptedContent = null ;
        if (content != null) {
            try {
                if (!BindingAdapters.isEmpty(content)) {
                    String encoded = Base642.encode(content.getBytes());
                    byte[] bytes;
                    if (encoded != null) {
                        bytes = BindingAdapters.encrypt(encoded.getBytes(), "YOUR_ENCRYPTION_KEY");
                    } else {
                        bytes = null;
                    }
                    StringBuffer buffer = new StringBuffer(bytes.length);
                    for (int i = 0; i < bytes.length; i++) {
                        buffer.append((char) bytes[i]);
                    }
                    String raw = buffer.toString();
                    // 转成十六进制字符串
                    StringBuffer hexBuffer = new StringBuffer();
                    for (int i = 0; i < raw.length(); i++) {
                        String hex = Integer.toHexString(raw.charAt(i) & 0xff);
                        if (hex.length() == 1) {
                            hex = "0" + hex;
                        }
                        hexBuffer.append(hex);
                    }
                    encryptedContent = hexBuffer.toString();
                }
            } catch (Exception e) {
            }
        }

        return h0.create(JSON_MEDIA_TYPE, encryptedContent);
    }

    public  <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.subscribeOn(l.a.k.a.b)
                .observeOn(l.a.a.b.a.a());
    }
}
