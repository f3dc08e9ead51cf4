/*
 * Static helpers that build strings for log and cache code and post a code-only result on a given
 * RxBus.
 */
package app.text;

import com.wellazo.mybase.bus.RxBus;

import app.log.core.LogUtil;
import app.util.result.ResultHolder;

/**
 * Small string and bus helpers shared by observers and caches.
 */
public class TextBuilder {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String first, String second) {
        // Plain + concatenation, so a null argument shows up as "null" in the result instead of
        // throwing.
        return first + second;
    }

    /** Logs message (args are unused) and returns a builder that starts with prefix. */
    public static StringBuilder logAndBuild(String message, Object[] args, String prefix) {
        LogUtil.log(message);
        return new StringBuilder(prefix);
    }

    public static String longText(String prefix, long value) {
        // For example ("id=", 42L) gives "id=42".
        return prefix + value;
    }

    /** Posts a ResultHolder with only a code. */
    public static void postCode(int code, RxBus bus) {
        // Subscribers of this bus receive a holder that carries the code and nothing else.
        bus.post(new ResultHolder<>(code));
    }
}
