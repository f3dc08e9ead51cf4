/*
 * Static helpers for views and data: string and number checks, time formatting, device info, an
 * RC4 cipher, the hex-RC4-Base64 response decoder built on it, checks on time-stamped cache
 * entries, and adapters that attach Notifier callbacks, images and progress animations to views.
 * The methods share no state. decrypt passes its bytes through encrypt with HTTP_KEY, isExpired
 * relies on hasDateInfo, copyRange and indexOfChar, and loadImage falls back to setImageResource.
 */
package common.binding;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renriria.dubbing.view.CircularProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.ByteArrayOutputStream;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;

import app.callback.Notifier;
import app.codec.Base64;
import app.ui.checked.CheckedChangeListener;
import app.ui.decor.ActionDispatcher;
import app.ui.decor.NotifierHolder;

/**
 * The app's general static helpers and the view adapters the binding classes call.
 * encrypt/decrypt are also called by the server stand-in on a plain JVM, so no method here may
 * make the class verifier load an android class (hence the lambdas below).
 */
public class BindingAdapters {

    /**
     * Key of the request/response cipher, shared with the server.
     */
    public static final String HTTP_KEY = "YOUR_ENCRYPTION_KEY";

    /**
     * Null and zero length count alike, so callers need no separate null check; a string of spaces
     * is not empty.
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * True when s is non-empty and all digits.
     */
    public static boolean isNumeric(String s) {
        // matches must cover the whole string, so "12a" fails, and "" fails because of the +.
        return s != null && s.matches("[0-9]+");
    }

    /**
     * Mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhoneNumber(String s) {
        // Example: "13800001234" passes; a 12-digit number, or one that starts with 2, fails
        // because matches covers the whole string.
        return s != null && s.matches("1[0-9]{10}");
    }

    public static String formatTime(long ms, String pattern) {
        // A new SimpleDateFormat is made on each call, in the default locale and time zone, so no
        // formatter is shared between threads; a bad pattern throws IllegalArgumentException to
        // the caller.
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    public static int getVersionCode(Context context) {
        try {
            // Any failure, such as an unknown package, gives 0 instead of an exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * MAC address of wlan0, or "" when it cannot be read.
     */
    public static String getDeviceMac() {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            // getByName gives null when there is no wlan0 interface, and getHardwareAddress can
            // also give null; both lead to the empty result.
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                // A colon goes before every byte but the first, and %02X prints each byte unsigned
                // as two upper-case digits, so the bytes 0x02 and -85 give "02:AB".
                sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * RC4 with the UTF-8 bytes of key: the output has the input's length, and applying it twice
     * gives the input back.
     */
    public static byte[] encrypt(byte[] data, String key) {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        // Key scheduling: the key bytes, taken unsigned and repeated as often as needed, drive 256
        // swaps that shuffle the identity permutation in s.
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (k[i % k.length] & 0xff)) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
        }
        // Generation: each input byte moves i and j on, swaps two entries of s and is XORed with
        // the entry at their sum. s is built fresh on every call, so calls share no state.
        byte[] out = new byte[data.length];
        for (int n = 0, i = 0, j = 0; n < data.length; n++) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
            out[n] = (byte) (data[n] ^ s[(s[i] + s[j]) & 0xff]);
        }
        return out;
    }

    /**
     * Inverse of HttpUtils.encryptedBody: hex, then RC4 with HTTP_KEY, then Base64, then UTF-8.
     * Never throws: input that does not decode is returned unchanged.
     */
    public static String decrypt(String hex) {
        try {
            // Whitespace is dropped first, so hex split over lines still decodes; an empty or
            // odd-length remainder cannot form whole bytes and is returned as given.
            String text = hex.replaceAll("\\s", "");
            if (text.isEmpty() || text.length() % 2 != 0) {
                return hex;
            }
            byte[] bytes = new byte[text.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                // Character.digit gives -1 for a non-hex character, which returns the input; for
                // example "4a" gives hi 4, lo 10 and the byte 0x4A.
                int hi = Character.digit(text.charAt(2 * i), 16);
                int lo = Character.digit(text.charAt(2 * i + 1), 16);
                if (hi < 0 || lo < 0) {
                    return hex;
                }
                bytes[i] = (byte) (hi << 4 | lo);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // ISO-8859-1 maps each byte 0-255 to one char and back, so the RC4 output reaches the
            // Base64 decoder without loss; the decoded bytes collect in out.
            Base64.decode(new String(encrypt(bytes, HTTP_KEY), StandardCharsets.ISO_8859_1), out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // A decoder exception ends the same way as bad hex: the caller gets its input back.
            return hex;
        }
    }

    /**
     * A bottom dialog as wide as the screen.
     */
    public static void setupDialog(Dialog dialog, Context context) {
        Window window = dialog.getWindow();
        if (window != null) {
            // Both calls are skipped when the dialog has no window yet.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * ACache time-saved entries start with "<13-digit save time>-<seconds to keep> ".
     */
    public static boolean hasDateInfo(byte[] data) {
        // The dash must be at index 13 and the first space after index 14, so at least one digit
        // of keep time exists; for example "<13 digits>-60 value" has its space at index 16.
        return data != null && data.length > 15 && data[13] == '-' && indexOfChar(data, ' ') > 14;
    }

    public static boolean isExpired(byte[] data) {
        if (!hasDateInfo(data)) {
            return false;
        }
        try {
            // Bytes 0-12 hold the save time in ms, and bytes 14 up to the space hold the seconds
            // to keep. With 60 seconds, the entry expires once now passes save time + 60,000 ms.
            long saveTime = Long.parseLong(new String(copyRange(data, 0, 13)).trim());
            long keepSeconds = Long.parseLong(new String(copyRange(data, 14, indexOfChar(data, ' '))).trim());
            return System.currentTimeMillis() > saveTime + keepSeconds * 1000;
        } catch (NumberFormatException e) {
            // Numbers that do not parse count as not expired, the same as entries with no date
            // info.
            return false;
        }
    }

    public static byte[] copyRange(byte[] data, int from, int to) {
        return Arrays.copyOfRange(data, from, to);
    }

    public static int indexOfChar(byte[] data, char c) {
        for (int i = 0; i < data.length; i++) {
            // The byte is sign-extended before the compare, so only chars up to 127 can match; the
            // space used here does.
            if (data[i] == c) {
                return i;
            }
        }
        return -1;
    }

    public static void onClickCommand(View view, final Notifier command, boolean isThrottleFirst) {
        // The listener is set even when command is null; a click then does nothing.
        view.setOnClickListener(v -> {
            if (command != null) {
                command.fire();
            }
        });
    }

    public static void onCheckedChangedCommand(CompoundButton button, Notifier<Boolean> command) {
        // A null command removes any earlier listener. Otherwise the CheckedChangeListener is
        // created once, here, and its method reference becomes the listener.
        button.setOnCheckedChangeListener(command == null ? null : new CheckedChangeListener(command)::onCheckedChanged);
    }

    public static void onRefreshLoadMoreCommand(SmartRefreshLayout layout, Notifier onRefresh, Notifier onLoadMore) {
        layout.setOnRefreshListener(new NotifierHolder(onRefresh));
        layout.setOnLoadMoreListener(new ActionDispatcher(onLoadMore));
    }

    public static void setImageResource(ImageView view, int resId) {
        // 0 means no resource and leaves the current image in place.
        if (resId != 0) {
            view.setImageResource(resId);
        }
    }

    public static void loadImage(ImageView view, String url, int placeholderRes) {
        // A null or empty URL skips Glide and shows the placeholder at once; otherwise Glide shows
        // the placeholder while the URL loads into the view.
        if (isEmpty(url)) {
            setImageResource(view, placeholderRes);
        } else {
            Glide.with(view.getContext()).load(url).placeholder(placeholderRes).into(view);
        }
    }

    /**
     * Play state of a row: 0 playing, 1 stopped by a second tap, 2 stopped by another row; other
     * values (the initial -1) change nothing.
     */
    public static void setProgress(CircularProgressView view, int playStatus) {
        if (playStatus == 0) {
            view.startAnimator();
        } else if (playStatus == 1 || playStatus == 2) {
            view.cancelAnimation();
        }
    }
}
