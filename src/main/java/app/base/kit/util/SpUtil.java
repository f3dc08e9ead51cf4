/*
 * Every value, strings included, is stored as its JSON text, so put("k", "abc") saves "abc" with
 * its quotes. Such values must be read back through get or getList, not preferences.getString. The
 * instance is built lazily from MyApplication.appContext, which must already be set at the first
 * call.
 */
package app.base.kit.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renriria.dubbing.app.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one SharedPreferences file. Objects are stored as Gson JSON strings.
 */
public class SpUtil {

    public static final String NAME = "dubbing_prefs";

    private static volatile SpUtil instance;

    public SharedPreferences preferences;

    private final Gson gson = new Gson();

    private SpUtil(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SpUtil getInstance() {
        // Double-checked locking on the volatile field builds the instance at most once across
        // threads.
        if (instance == null) {
            synchronized (SpUtil.class) {
                if (instance == null) {
                    instance = new SpUtil(MyApplication.appContext);
                }
            }
        }
        return instance;
    }

    public void put(String key, Object value) {
        // apply() updates memory at once and writes to disk in the background. A null value is
        // stored as JSON null and reads back as null.
        preferences.edit().putString(key, gson.toJson(value)).apply();
    }

    /**
     * Returns null when the key is absent or not readable as cls.
     */
    public <T> T get(String key, Class<T> cls) {
        try {
            return gson.fromJson(preferences.getString(key, null), cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Returns a mutable list, empty when the key is absent or not readable.
     */
    public <T> List<T> getList(String key, Class<T> cls) {
        List<T> list = null;
        try {
            // getParameterized builds List<cls>, so elements come back as cls instead of Gson's
            // generic maps.
            list = gson.fromJson(preferences.getString(key, null), TypeToken.getParameterized(List.class, cls).getType());
        } catch (RuntimeException e) {
            list = null;
        }
        return list == null ? new ArrayList<T>() : new ArrayList<T>(list);
    }
}
