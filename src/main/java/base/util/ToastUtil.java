/*
 * Hands each toast to a main-looper Handler, so code on worker threads never touches the UI
 * directly.
 */
package base.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.renriria.dubbing.app.MyApplication;

/**
 * Shows a short toast; callable from any thread (it is posted to the main thread).
 */
public class ToastUtil {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void show(final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Uses MyApplication.appContext, so no activity is needed or held.
                Toast.makeText(MyApplication.appContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
