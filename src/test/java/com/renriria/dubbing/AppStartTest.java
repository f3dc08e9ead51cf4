/*
 * Starts the app the way a launcher does and checks that the first screen is the splash with the
 * privacy dialog over it. It then prints the screen's texts and saves one PNG of the activity and
 * the dialog together.
 */
package com.renriria.dubbing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.renriria.dubbing.app.MyApplication;
import com.renriria.dubbing.ui.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The app's start: the launcher shows the splash. */
@RunWith(TestSupport.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    /** Also the README's start command: prints the screen's texts and writes target/start-screen.png. */
    @Test
    public void launcherShowsTheSplashWithThePrivacyDialog() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest's launcher intent rather than being named, so the test
        // also checks which activity the manifest launches.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        TestSupport.idle();

        assertTrue(activity instanceof WelcomeActivity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<String> texts = TestSupport.screenTexts(activity);
        System.out.println("Screen of " + launcher.getSimpleName() + ":");
        for (String t : texts) {
            System.out.println("  " + t);
        }
        assertFalse(texts.isEmpty());

        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a width or height of 0, so an unmeasured view still gets a 1×1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // The dialog's window is drawn onto the same canvas after the activity, so it appears on
        // top as it would on a device.
        dialog.getWindow().getDecorView().draw(canvas);
        // The path is relative to the working directory of the test run.
        File out = new File("target/start-screen.png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}
