/*
 * Answers whether the display has a cutout. isSupported checks the platform version, and query
 * reads the cutout once the window is ready. Call query only after isSupported returns true.
 */
package app.util.screen;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * The screen support of this Android version: a display cutout (API 28 and up), read from the
 * window's insets, tells whether a notch is available.
 */
public class ScreenSupport {

    public boolean isSupported(Activity activity) {
        // Only the version is checked and the activity is not looked at, so true means cutouts can
        // be queried, not that one exists.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /** Answers once the window's insets are known, that is after the decor view is attached. */
    public void query(Activity activity, ScreenQueryCallback callback) {
        View decorView = activity.getWindow().getDecorView();
        // Posting to the decor view defers the read until the view is attached. Read at once,
        // getRootWindowInsets can return null.
        decorView.post(() -> {
            WindowInsets insets = decorView.getRootWindowInsets();
            // Null insets count as no notch, so the callback always gets a definite answer.
            callback.onQueried(insets != null && insets.getDisplayCutout() != null);
        });
    }

    public interface ResultCallback {
        void onResult(Info info);
    }

    public static class Info {
        public boolean available;
    }
}
