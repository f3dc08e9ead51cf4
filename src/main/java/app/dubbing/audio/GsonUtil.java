/*
 * Holds one shared Gson with HTML escaping turned off, so characters such as < and = stay literal
 * in the JSON, and wraps its toJson and fromJson. Both wrappers return null only when gson is
 * null.
 */
package app.dubbing.audio;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtil {
    public static Gson gson = null;

    static {
        if (gson == null) {
            //创建对象
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.disableHtmlEscaping();
            gson = gsonBuilder.create();
        }
    }

    /**
     * @param src 将对象转成JSON字符串
     */
    public static String toJson(Object src) {
        if (gson != null) {
            return gson.toJson(src);
        }
        return null;
    }

    /**
     * @param json 将JSON字符串转成对应的对象
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        T t = null;
        if (gson != null) {
            t = gson.fromJson(json, classOfT);
        }
        return t;
    }

}
