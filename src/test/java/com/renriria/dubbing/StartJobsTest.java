/*
 * Tests the app's start-up path on Robolectric: the splash screen's agreement dialog, the
 * permissions screen, the main screen's tabs and bus events, the back key, and the update prompt.
 * Each test calls TestSupport.setUp first, which clears shared singletons and makes Rx work run in
 * place. Each test then builds an activity, runs the main looper with TestSupport.idle, and reads
 * the result from Robolectric shadows. The shadows give the next started intent, the latest toast
 * and the latest dialog. next and classOf turn a started intent into a class, so a test can
 * compare it with the screen it expects.
 */
package com.renriria.dubbing;

import static com.renriria.dubbing.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renriria.dubbing.bean.response.DraftBean;
import com.renriria.dubbing.bean.response.DubFinishBean;
import com.renriria.dubbing.ui.activity.MainActivity;
import com.renriria.dubbing.ui.activity.PermissionsActivity;
import com.renriria.dubbing.ui.activity.WelcomeActivity;
import com.renriria.dubbing.ui.activity.voice.MakeVoiceActivity;
import com.renriria.dubbing.ui.fragment.FragmentDraftBox;
import com.renriria.dubbing.ui.fragment.FragmentFinished;
import com.wellazo.mybase.bus.RxBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import app.base.kit.util.SpUtil;
import app.databinding.MainBindingImpl;
import app.util.result.PrivacyStrings;
import app.util.result.ResultHolder;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import server.DubbingServer;

/** The start jobs: splash and privacy dialog, permissions screen, main screen, update prompt. */
@RunWith(TestSupport.Runner.class)
public class StartJobsTest {

    /**
     * These are the three permissions the permissions screen requests and the tests grant. The
     * screen shows four explanations but asks for only these three, and the request assertion
     * compares against this exact order.
     */
    private static final String[] PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO};

    private Application app;

    /**
     * Runs before every test, because the Application and the shared singletons are different for
     * each test.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    /** The one-key login stand-in's context: set once the SDKs are started. */
    private static Field sdkContext() throws Exception {
        // Reads the private "context" field by reflection. A null value means the SDKs were never
        // started, so the test clears the field first and checks it afterwards.
        Field f = OneKeyLoginManager.class.getDeclaredField("context");
        f.setAccessible(true);
        return f;
    }

    /**
     * Returns the class of the next activity a started, or null when nothing was started or the
     * intent has no component. getNextStartedActivity removes the intent it returns, so a second
     * call sees the next one.
     */
    private static Class<?> next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null || i.getComponent() == null ? null : classOf(i);
    }

    private static Class<?> classOf(Intent i) {
        try {
            // Loads the intent's target class by name. A missing class fails the test as an
            // AssertionError, not as a checked exception.
            return Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void firstStartAsksForTheAgreement() throws Exception {
        // Clears the field so that the later assertNotNull can only pass if accepting the
        // agreement starts the SDKs again.
        sdkContext().set(OneKeyLoginManager.getInstance(), null);
        // Decline: the dialog closes and the splash finishes; nothing is stored.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestSupport.idle();
        // The dialog shows only after the main looper has run, which is why idle is called first.
        assertTrue(welcome.agreementDialog.isShowing());
        // No notch here: the splash's status bar is made translucent.
        assertTrue((welcome.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0);
        // Clicking headerText declines. Afterwards no preference is written and the SDK context
        // stays null.
        welcome.agreementDialog.binding.headerText.performClick();
        assertFalse(welcome.agreementDialog.isShowing());
        assertTrue(welcome.isFinishing());
        assertFalse(SpUtil.getInstance().preferences.contains("AGREEMENT_STATUS"));
        assertNull(sdkContext().get(OneKeyLoginManager.getInstance()));

        // Accept: stored, SDKs started, and on with the permissions granted to the main screen.
        shadowOf(app).grantPermissions(PERMS);
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestSupport.idle();
        // Clicking subtitleText accepts. The extra idle lets the posted follow-up work run before
        // the preference, SDK and next-screen checks.
        welcome.agreementDialog.binding.subtitleText.performClick();
        TestSupport.idle();
        assertFalse(welcome.agreementDialog.isShowing());
        assertTrue(SpUtil.getInstance().preferences.getBoolean("AGREEMENT_STATUS", false));
        assertNotNull(sdkContext().get(OneKeyLoginManager.getInstance()));
        assertEquals(MainActivity.class, next(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void laterStartOpensTheNextScreenAfterTwoSecondsOnTheMainThread() throws Exception {
        // A stored agreement makes the splash skip the dialog, so agreementDialog stays null.
        SpUtil.getInstance().preferences.edit().putBoolean("AGREEMENT_STATUS", true).commit();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestSupport.idle();
        assertNull(welcome.agreementDialog);
        // Permissions missing: the timer opens the permissions screen, through the main thread.
        ShadowActivity shadow = shadowOf(welcome);
        Intent started = null;
        // The loop polls for up to 10 seconds, in 50 ms steps. Each round checks that nothing was
        // started before idle runs the looper. A start made directly from the timer's thread would
        // show up in peekNextStartedActivity and fail the test, so the start must be posted to the
        // main looper.
        for (long end = System.nanoTime() + 10_000_000_000L; started == null && System.nanoTime() < end; ) {
            Thread.sleep(50);
            assertNull("started off the main thread", shadow.peekNextStartedActivity());
            TestSupport.idle();
            started = shadow.getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals(PermissionsActivity.class, classOf(started));
        assertTrue(welcome.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp") // a phone's screen: all four explanations fit
    public void permissionsScreenExplainsAndRequests() {
        // No permissions are granted here, so the screen stays and shows its explanations.
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        TestSupport.idle();
        List<String> texts = TestSupport.screenTexts(activity);
        for (int i = 0; i < 4; i++) {
            // The four titles and details come from PrivacyStrings, so the test follows any change
            // to those arrays.
            assertTrue(texts.contains(PrivacyStrings.permissionTitles[i]));
            assertTrue(texts.contains(PrivacyStrings.permissionDetails[i]));
        }
        // The request asks the system for the three permissions; the user grants them.
        View root = activity.getWindow().getDecorView();
        click(root, "同意并继续");
        // Clicking the continue button must produce exactly one system request for PERMS, in that
        // order.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(PERMS), List.of(request.requestedPermissions));
        // The grants are recorded in the shadow before the callback runs, so a recheck inside the
        // activity sees them. In the results array, 0 is PackageManager.PERMISSION_GRANTED for
        // each of the three.
        shadowOf(app).grantPermissions(PERMS);
        activity.onRequestPermissionsResult(request.requestCode, PERMS, new int[]{0, 0, 0});
        TestSupport.idle();
        assertEquals(MainActivity.class, next(activity));
        assertTrue(activity.isFinishing());

        // Notifications off: it says so, opens the settings and stays.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        TestSupport.idle();
        click(activity.getWindow().getDecorView(), "同意并继续");
        assertEquals("请打开消息通知", ShadowToast.getTextOfLatestToast());
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(activity.isFinishing());
    }

    /**
     * Checks that the pager shows the given page and that only that tab's text uses color_000000,
     * while the other three use white. The index follows the order home, draft, works, my.
     */
    private static void assertTab(MainActivity activity, int index) {
        MainBindingImpl b = (MainBindingImpl) activity.binding;
        TextView[] tabs = {b.homeTab, b.draftTab, b.worksTab, b.myTab};
        assertEquals(index, b.viewPager.getCurrentItem());
        for (int i = 0; i < 4; i++) {
            int color = ContextCompat.getColor(activity, i == index ? R.color.color_000000 : R.color.white);
            assertEquals(tabs[i].getText() + " colour", color, tabs[i].getCurrentTextColor());
        }
    }

    @Test
    public void mainScreenTabsMakerAndBus() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        MainBindingImpl b = (MainBindingImpl) activity.binding;
        TextView[] tabs = {b.homeTab, b.draftTab, b.worksTab, b.myTab};
        // Tabs are clicked in the order 3, 1, 2, 0, so every click moves away from the page before
        // it. Tab 0 comes last and returns to the start page.
        for (int i : new int[]{3, 1, 2, 0}) {
            tabs[i].performClick();
            TestSupport.idle();
            assertTab(activity, i);
        }
        // The centre image button opens MakeVoiceActivity.
        b.imageView.performClick();
        TestSupport.idle();
        assertEquals(MakeVoiceActivity.class, next(activity));

        // The bus codes are handled as follows: 3001 switches to tab 2 and 3002 to tab 1. 3004
        // hides contentLayout and the image button, and 3003 shows them again. Each post needs an
        // idle call, because delivery reaches the screen through the main looper.
        RxBus.getDefault().post(new ResultHolder(3001));
        TestSupport.idle();
        assertTab(activity, 2);
        RxBus.getDefault().post(new ResultHolder(3002));
        TestSupport.idle();
        assertTab(activity, 1);
        RxBus.getDefault().post(new ResultHolder(3004));
        TestSupport.idle();
        assertEquals(View.GONE, b.contentLayout.getVisibility());
        assertEquals(View.GONE, b.imageView.getVisibility());
        RxBus.getDefault().post(new ResultHolder(3003));
        TestSupport.idle();
        assertEquals(View.VISIBLE, b.contentLayout.getVisibility());
        assertEquals(View.VISIBLE, b.imageView.getVisibility());
    }

    /**
     * Sends a back key-down straight to onKeyDown, then runs the looper so that toasts and finish
     * calls take effect.
     */
    private static void back(Activity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestSupport.idle();
    }

    @Test
    public void backLeavesEditAndBatchModesThenTwoPressesLeave() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainBindingImpl b = (MainBindingImpl) activity.binding;
        // The first press, before any tab change, only warns.
        back(activity);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Drafts page with a draft, in edit mode: back leaves edit mode.
        b.draftTab.performClick();
        TestSupport.idle();
        FragmentDraftBox drafts = (FragmentDraftBox) activity.fragments.get(1);
        // Gson's fromJson reads this single-quoted literal leniently. Putting the list into
        // draftsEvent fills the adapter without a server call.
        drafts.viewModel.streams.draftsEvent.setValue(new Gson().fromJson("[{draftDubId:'1',draftTitle:'开业',"
                + "draftContent:'新店开业'}]", new TypeToken<List<DraftBean>>() { }.getType()));
        TestSupport.idle();
        // Entering edit mode hides the main screen's contentLayout. The back press must undo both
        // the edit mode and the hidden layout.
        click(drafts.getView(), "编辑");
        assertTrue(drafts.draftAdapter.editMode);
        assertEquals(View.GONE, b.contentLayout.getVisibility());
        back(activity);
        assertFalse(drafts.draftAdapter.editMode);
        assertEquals(View.VISIBLE, b.contentLayout.getVisibility());

        // Works page with a work, in batch mode: back leaves batch mode.
        b.worksTab.performClick();
        TestSupport.idle();
        FragmentFinished works = (FragmentFinished) activity.fragments.get(2);
        // dubIspay is given because the works list reads it. The list is filled directly through
        // dubListEvent.
        works.viewModel.uiState.dubListEvent.setValue(new Gson().fromJson("[{dubId:'1',dubTitle:'开业',"
                + "dubContent:'新店开业',dubIspay:'0'}]", new TypeToken<List<DubFinishBean>>() { }.getType()));
        TestSupport.idle();
        click(works.getView(), "批量删除");
        assertTrue(works.adapter.selectable);
        back(activity);
        assertFalse(works.adapter.selectable);
        // Leaving batch mode uses up the back press, so the screen stays open.
        assertFalse(activity.isFinishing());

        // Otherwise two presses within 2 s leave (the first warning is long past).
        activity.lastBackPressTime = 0;
        // With lastBackPressTime at 0 the gap counts as long, so this press only warns. The next
        // press, made at once, falls inside the 2-second window and finishes the screen.
        back(activity);
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    /**
     * Builds a main screen and returns the dialog it shows, or null if none is showing. The
     * main-thread scheduler is moved from trampoline to the main looper, so network replies arrive
     * as looper messages. idle runs those messages after setup() has resumed the screen, and only
     * then can a dialog attach to it.
     */
    private Dialog mainScreenDialog() {
        // Replies reach the main thread through its looper, after the screen has resumed.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idle();
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    @Test
    public void updatePromptOnlyForANewerVersion() {
        // The server's default version answer must not open a prompt.
        assertNull(mainScreenDialog());

        // After setAppVer("2") the same start-up shows the update dialog. Its title, release notes
        // and the R.id.posclick button are read from the dialog's own window.
        DubbingServer.setAppVer("2");
        Dialog dialog = mainScreenDialog();
        assertNotNull(dialog);
        List<String> texts = TestSupport.texts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("新版本升级1"));
        assertTrue(texts.toString(), texts.contains("1、修复已知问题\r\n2、优化体验\r\n"));
        assertNotNull(dialog.findViewById(R.id.posclick));
    }
}
