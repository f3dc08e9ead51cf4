/*
 * Holds the shared set-up for the Robolectric tests. A custom runner keeps the server.* classes
 * out of Robolectric's per-test class loaders, so one server runs for the whole JVM. setUp starts
 * that server once, on the configured port or a free one, and puts the chosen port in a system
 * property. On every call, setUp resets the server, replaces Rx schedulers with trampoline ones,
 * and nulls the static singletons that would hold on to an earlier test's Application. The view
 * helpers walk visible view trees depth-first to collect texts, find a view by its exact text, or
 * click it.
 */
package com.renriria.dubbing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import com.wellazo.mybase.bus.RxBus;

import app.audio.player.PlayerHolder;
import app.base.kit.util.SpUtil;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.DubbingServer;

/** Shared set-up of the Robolectric tests: the server stand-in, in-place schedulers, fresh prefs. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Robolectric, with the server stand-in loaded once for the JVM rather than once per sandbox. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // doNotAcquirePackage makes Robolectric load every "server." class from the ordinary
            // class loader instead of a separate copy per sandbox. As a result, DubbingServer's
            // static state and its socket carry over between tests, which is why setUp resets it.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("server.").build();
        }
    }

    /** Call from @Before: starts the server stand-in once per JVM and resets its state. */
    public static void setUp() throws Exception {
        // System properties outlive the sandboxes, so a non-null dubbing.test.port marks the
        // server as started in this JVM. The property is set only after ensureStarted returns, so
        // if starting fails, the next test tries again.
        if (System.getProperty("dubbing.test.port") == null) {
            // The port comes from dubbing.server, which defaults to 18222.
            int port = URI.create(System.getProperty("dubbing.server", "http://127.0.0.1:18222/")).getPort();
            try (ServerSocket probe = new ServerSocket(port, 0, InetAddress.getByName("127.0.0.1"))) {
                probe.getLocalPort();
            } catch (IOException busy) {
                // Another run on this machine holds the port: point the settings at a free one.
                try (ServerSocket free = new ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"))) {
                    // Binding port 0 asks the OS for a free port. That socket is closed before the
                    // server opens the same number, and both base URLs are moved to it.
                    port = free.getLocalPort();
                }
                System.setProperty("dubbing.server", "http://127.0.0.1:" + port + "/");
                System.setProperty("dubbing.wx", "http://127.0.0.1:" + port + "/");
            }
            DubbingServer.ensureStarted(port);
            System.setProperty("dubbing.test.port", String.valueOf(port));
        }
        DubbingServer.reset();
        // With trampoline schedulers, io, new-thread and main-thread work runs on the calling
        // thread at the moment it is scheduled. Network calls therefore finish before the
        // triggering call returns, and only looper messages still need idle.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The shared player outlives a test: each one starts with nothing playing.
        PlayerHolder.player.mediaPlayer = null;
        PlayerHolder.player.prepared = false;
        PlayerHolder.player.listeners.clear();
        // RxBus lives for the JVM: drop the subscribers of earlier tests' screens.
        Field bus = RxBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Setting the static defaultInstance field to null makes the next RxBus.getDefault()
        // create a new bus with no subscribers.
        bus.set(null, null);
        // SpUtil and androidx's view-model factory keep the first Application; every test has a new one.
        Field f = SpUtil.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        f = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * Runs every message now due on the main looper. Tests call it after each action that posts
     * work.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every visible text of the view tree, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /**
     * Walks the tree depth-first in child order. It skips any view that is not VISIBLE, together
     * with its whole subtree, and it skips empty texts.
     */
    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The texts of the activity's window and of the dialog on top, if one shows. */
    public static List<String> screenTexts(Activity activity) {
        // The activity texts come first, followed by those of the latest dialog, but only while
        // that dialog is showing.
        List<String> out = texts(activity.getWindow().getDecorView());
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            out.addAll(texts(d.getWindow().getDecorView()));
        }
        return out;
    }

    /** Clicks the visible view showing exactly this text (or its clickable parent). */
    public static void click(View root, String text) {
        // After the exact text match, the search climbs ancestors until it finds a clickable one.
        // It stops at the root, whose parent is not a View. If nothing on the way is clickable,
        // the topmost view is clicked.
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        TestSupport.idle();
    }

    /**
     * Returns the first visible TextView whose whole text equals text, in depth-first order. The
     * search never looks inside a subtree whose root is not VISIBLE, and it returns null when
     * nothing matches.
     */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View dialogRoot() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog must exist and be showing. Its decor view is the root that click and
        // find search.
        assertTrue(d.isShowing());
        return d.getWindow().getDecorView();
    }
}
