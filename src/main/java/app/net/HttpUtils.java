/*
 * Builds encrypted JSON request bodies and applies the usual RxJava threading. encryptedBody
 * encodes the text as UTF-8 Base64, encrypts those bytes with BindingAdapters.encrypt and
 * HTTP_KEY, then writes each resulting byte as two lowercase hex digits. applySchedulers runs work
 * on the io scheduler and delivers results on the Android main thread.
 */
package app.net;

import app.codec.Base64;

import common.binding.BindingAdapters;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpUtils {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");

    static {
        MediaType.get("image/png");
    }

    public static RequestBody encryptedBody(String content) {
        String encryptedContent = null ;
        // Null or empty content, or any exception on the way, leaves encryptedContent null.
        if (content != null) {
            try {
                if (!BindingAdapters.isEmpty(content)) {
                    String encoded = Base64.encode(content.getBytes("UTF-8"));
                    byte[] bytes;
                    if (encoded != null) {
                        bytes = BindingAdapters.encrypt(encoded.getBytes(), BindingAdapters.HTTP_KEY);
                    } else {
                        bytes = null;
                    }
                    // Each byte becomes one char, and a negative byte sign-extends: byte -1
                    // becomes char 0xFFFF.
                    StringBuffer buffer = new StringBuffer(bytes.length);
                    for (int i = 0; i < bytes.length; i++) {
                        buffer.append((char) bytes[i]);
                    }
                    String raw = buffer.toString();
                    // 转成十六进制字符串
                    StringBuffer hexBuffer = new StringBuffer();
                    for (int i = 0; i < raw.length(); i++) {
                        // Masking with 0xff restores the byte value, so 0xFFFF gives "ff";
                        // one-digit results such as "a" are padded to "0a", keeping exactly two
                        // characters per byte.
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

        return RequestBody.create(JSON_MEDIA_TYPE, encryptedContent);
    }

    public  <T> Observable<T> applySchedulers(Observable<T> observable) {
        // subscribeOn moves the subscription and upstream work to the io pool; observeOn switches
        // downstream callbacks to the main thread.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
