/*
 * Drives the login flows end to end with Robolectric. While logged out, gated actions in the main,
 * maker and audition screens send the user to LoginOneKeyActivity, which starts the SDK's auth
 * page with extra views for SMS and WeChat login. SMS login runs through LoginActivity against
 * DubbingServer, whose last sent code the test reads. It must leave LOGIN_STATUS, USER_INFO and
 * LOGIN_BEAN in SpUtil's preferences and refresh the main screen's fragments. WeChat results go to
 * WXEntryActivity through the SDK's own message channel, and TestSupport.idle flushes queued
 * main-thread work between steps.
 */
package com.renriria.dubbing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.renriria.dubbing.app.MyApplication;
import com.renriria.dubbing.bean.response.LoginBean;
import com.renriria.dubbing.ui.activity.LoginActivity;
import com.renriria.dubbing.ui.activity.LoginOneKeyActivity;
import com.renriria.dubbing.ui.activity.MainActivity;
import com.renriria.dubbing.ui.activity.my.CustomerServiceActivity;
import com.renriria.dubbing.ui.activity.my.SmsProblemActivity;
import com.renriria.dubbing.ui.activity.my.WebActivity;
import com.renriria.dubbing.ui.activity.voice.MakeAuditionActivity;
import com.renriria.dubbing.ui.activity.voice.MakeVoiceActivity;
import com.renriria.dubbing.ui.fragment.FragmentDraftBox;
import com.renriria.dubbing.ui.fragment.FragmentFinished;
import com.renriria.dubbing.ui.fragment.FragmentMy;
import com.renriria.dubbing.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.wellazo.mybase.http.base.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.base.kit.util.SpUtil;
import app.databinding.ActivityMakeDubbingBindingImpl;
import app.databinding.LoginBindingImpl;
import server.DubbingServer;

/** The login jobs: the gate, SMS login, its help and agreements, WeChat login. */
@RunWith(TestSupport.Runner.class)
public class LoginJobsTest {

    /**
     * An 11-digit number. The SMS test contrasts it with a 10-digit one that the app refuses.
     */
    private static final String PHONE = "13800138000";
    private Application app;
    /**
     * Set only by openAuthPage, so tests read it, for what it starts next or whether it finished,
     * only after calling that helper.
     */
    private LoginOneKeyActivity oneKey;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        app = RuntimeEnvironment.getApplication();
        // The one-key SDK starts with the app once the privacy agreement is accepted.
        SpUtil.getInstance().preferences.edit().putBoolean("AGREEMENT_STATUS", true).commit();
        ((MyApplication) app).onCreate();
    }

    /**
     * Finds a view by its text anywhere in the activity's window, dialogs and decor included, and
     * clicks it.
     */
    private static void click(Activity activity, String text) {
        TestSupport.click(activity.getWindow().getDecorView(), text);
    }

    /**
     * Pops the next started intent from Robolectric's queue, so each call consumes one. Null means
     * nothing more was started.
     */
    private static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Polls up to 200 rounds of 25 ms, about 5 seconds, running queued main-thread work each
     * round, for results that come back from other threads. The final assert fails the test if the
     * condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            TestSupport.idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Opens the one-key screen; returns the SDK's auth page it brings up. */
    private ShanYanOneKeyActivity openAuthPage() {
        // Setting up the one-key screen is what starts the SDK's auth page. The assert checks that
        // this is the next activity started.
        oneKey = Robolectric.buildActivity(LoginOneKeyActivity.class).setup().get();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(ShanYanOneKeyActivity.class.getName(), page.getComponent().getClassName());
        // The auth page is built from that very intent, so it gets whatever extras the SDK put
        // into it.
        ShanYanOneKeyActivity auth = Robolectric.buildActivity(ShanYanOneKeyActivity.class, page).setup().get();
        TestSupport.idle();
        return auth;
    }

    /**
     * Logged out, the My tab's name, saving a draft from the maker and saving a work from the
     * audition all lead to the one-key screen. On the auth page, the one-click option falls back
     * to LoginActivity.
     */
    @Test
    public void loggedOutGatedEntriesOpenTheOneKeyPageWithItsCustomViews() {
        // Fragment 3 is the My tab, and a tap on its name is gated by login.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        ((FragmentMy) main.fragments.get(3)).binding.nameView.performClick();
        TestSupport.idle();
        assertEquals(LoginOneKeyActivity.class.getName(), nextStarted(main));

        // The maker takes its text from MAKE_VOICE_CONTENT. Its first action view opens a dialog
        // whose save-draft choice is gated.
        Intent voice = new Intent(app, MakeVoiceActivity.class).putExtra("MAKE_VOICE_CONTENT", "今天天气很好");
        MakeVoiceActivity maker = Robolectric.buildActivity(MakeVoiceActivity.class, voice).setup().get();
        TestSupport.idle();
        ((ActivityMakeDubbingBindingImpl) maker.binding).actionViews[0].performClick();
        TestSupport.idle();
        // The dialog just opened is found through ShadowDialog, and its button is searched for in
        // the dialog's own window.
        TestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存草稿").performClick();
        TestSupport.idle();
        assertEquals(LoginOneKeyActivity.class.getName(), nextStarted(maker));

        // The audition reads its text from the content extra, and saving the work while logged out
        // goes to the same gate.
        Intent audition = new Intent(app, MakeAuditionActivity.class).putExtra("content", "今天天气很好");
        MakeAuditionActivity listen = Robolectric.buildActivity(MakeAuditionActivity.class, audition).setup().get();
        TestSupport.idle();
        click(listen, "保存作品");
        assertEquals(LoginOneKeyActivity.class.getName(), nextStarted(listen));

        ShanYanOneKeyActivity auth = openAuthPage();
        assertTrue(TestSupport.screenTexts(auth).contains("短信验证码登录"));
        // The WeChat button has no text. It is reached as child 3 of the container holding the
        // SMS-login text, and the ImageView check confirms that index still points at it.
        View wechat = ((ViewGroup) TestSupport.find(auth.getWindow().getDecorView(), "短信验证码登录").getParent()).getChildAt(3);
        assertTrue(wechat instanceof ImageView);
        // In this environment the one-click choice does not log in. The auth page finishes,
        // LOGIN_STATUS stays false, and the one-key screen opens LoginActivity instead.
        click(auth, "本机号码一键登录");
        assertTrue(auth.isFinishing());
        assertFalse(SpUtil.getInstance().preferences.getBoolean("LOGIN_STATUS", false));
        assertEquals(LoginActivity.class.getName(), nextStarted(oneKey));
    }

    /**
     * Reads the remaining seconds from the resend label by stripping its fixed suffix and parsing
     * the rest. The assert shows the whole label if the suffix is missing.
     */
    private static int countdown(LoginActivity login) {
        String text = ((LoginBindingImpl) login.binding).messageText.getText().toString();
        assertTrue(text, text.endsWith("秒后重发"));
        return Integer.parseInt(text.replace("秒后重发", ""));
    }

    /**
     * SMS login covers phone validation, the resend countdown surviving a restart, the agreement,
     * empty and wrong codes, and then success and its effects on the main screen.
     */
    @Test
    public void smsLoginSavesTheSessionAndRefreshesHeaderAndLists() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(openAuthPage(), "短信验证码登录");
        Intent sms = shadowOf(oneKey).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), sms.getComponent().getClassName());
        ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class, sms).setup();
        LoginBindingImpl views = (LoginBindingImpl) first.get().binding;
        // A 10-digit number is refused locally with a toast, and the server records no code for
        // it.
        views.phoneEdit.setText("1380013800");
        click(first.get(), "获取验证码");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(DubbingServer.lastSmsCode("1380013800"));
        views.phoneEdit.setText(PHONE);
        click(first.get(), "获取验证码");
        String code = DubbingServer.lastSmsCode(PHONE);
        assertNotNull(code);
        assertEquals("短信发送成功", ShadowToast.getTextOfLatestToast());
        // Advancing the main looper 10 seconds takes a countdown that started at 60 to 50; the
        // assert allows one second either way.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(50, countdown(first.get()), 1);
        // Destroying the screen leaves SMS_TIME_OUT stored, and the next lines read it back.
        first.pause().stop().destroy();
        // Left 5 s ago (the screen keeps the wall-clock time it was left at).
        long left = SpUtil.getInstance().preferences.getLong("SMS_TIME_OUT", 0);
        // Moving the stored time back 5000 ms makes the next screen see it was left 5 s earlier.
        // It resumes at about 50 - 5 = 45 rather than restarting.
        SpUtil.getInstance().preferences.edit().putLong("SMS_TIME_OUT", left - 5000).commit();

        // Reuses the same intent, so the second screen starts exactly as the first did.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, sms).setup().get();
        TestSupport.idle();
        assertEquals(45, countdown(login), 1);
        views = (LoginBindingImpl) login.binding;
        views.phoneEdit.setText(PHONE);
        views.codeEdit.setText(code);
        // Login is refused until the agreement box is ticked, even with the right phone and code.
        click(login, "登录");
        assertEquals("请勾选同意政策", ShadowToast.getTextOfLatestToast());
        // The box is pressed and then clicked, as a real tap would do.
        views.agreeCheckBox.setPressed(true);
        views.agreeCheckBox.performClick();
        views.codeEdit.setText("");
        click(login, "登录");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Picks a six-digit code certain to differ from the real one, whichever the server sent.
        views.codeEdit.setText(code.equals("111111") ? "222222" : "111111");
        click(login, "登录");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        views.codeEdit.setText(code);
        // The right code finishes the screen and stores LOGIN_STATUS, USER_INFO and LOGIN_BEAN,
        // whose tokens must match.
        click(login, "登录");
        assertTrue(login.isFinishing());
        assertTrue(SpUtil.getInstance().preferences.getBoolean("LOGIN_STATUS", false));
        UserInfo user = SpUtil.getInstance().get("USER_INFO", UserInfo.class);
        assertEquals(PHONE, user.getUserName());
        assertNotNull(user.getToken());
        LoginBean bean = SpUtil.getInstance().get("LOGIN_BEAN", LoginBean.class);
        assertEquals(user.getToken(), bean.getToken());
        // Running queued work lets the main screen react to the stored login. The My tab shows the
        // nickname, and the draft box (fragment 1) and finished list (fragment 2) have loaded
        // data.
        TestSupport.idle();
        assertEquals(bean.getUserNickName(), ((FragmentMy) main.fragments.get(3)).binding.nameView.getText().toString());
        assertNotNull(((FragmentDraftBox) main.fragments.get(1)).viewModel.streams.draftsEvent.getValue());
        assertNotNull(((FragmentFinished) main.fragments.get(2)).viewModel.uiState.dubListEvent.getValue());
    }

    @Test
    public void codeHelpDialogAndAgreementLinksOpenTheirPages() {
        // Each pass reopens the help dialog from its link and picks one choice. opens holds the
        // page each choice must start, with null for cancel.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String[] choices = {"收不到验证码", "验证码无效", "联系客服", "取消"};
        String[] opens = {SmsProblemActivity.class.getName(), SmsProblemActivity.class.getName(),
                CustomerServiceActivity.class.getName(), null};
        for (int i = 0; i < choices.length; i++) {
            click(login, "收不到验证码?");
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(TestSupport.screenTexts(login).containsAll(Arrays.asList(choices)));
            TestSupport.find(dialog.getWindow().getDecorView(), choices[i]).performClick();
            TestSupport.idle();
            assertFalse(dialog.isShowing());
            Intent started = shadowOf(login).getNextStartedActivity();
            assertEquals(opens[i], started == null ? null : started.getComponent().getClassName());
            if (i < 2) {
                // The status extra is true only for the first choice. The default passed is the
                // opposite of the expected value, so a missing extra fails.
                assertEquals(i == 0, started.getBooleanExtra("status", i != 0));
                // The help page shows the card of the chosen problem.
                SmsProblemActivity help = Robolectric.buildActivity(SmsProblemActivity.class, started).setup().get();
                TestSupport.idle();
                // Only the chosen problem's card is on the page: the first choice shows the
                // no-code card and the second shows the invalid-code card.
                assertEquals(i == 0, TestSupport.screenTexts(help).contains("收不到验证码"));
                assertEquals(i == 1, TestSupport.screenTexts(help).contains("验证码无效"));
            }
        }
        // Each row holds the link text to tap, the title the web page must receive, and the URL it
        // must receive.
        String[][] links = {{"《用户协议》", "用户协议", "http://app.example/yhzcxy.html"},
                {"《隐私政策》", "隐私政策", "http://app.example/privacy.html"}};
        for (String[] link : links) {
            click(login, link[0]);
            Intent web = shadowOf(login).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(link[1], web.getStringExtra("title"));
            assertEquals(link[2], web.getStringExtra("webUrl"));
            WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
            TestSupport.idle();
            // The opened WebActivity shows the title it was given.
            assertTrue(TestSupport.screenTexts(page).contains(link[1]));
        }
    }

    /** Delivers a WeChat auth result as WeChat does: through the SDK's channel to WXEntryActivity. */
    private void deliverWx(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        // Puts the response into the bundle in the SDK's own format, plus the wx_token_key entry
        // the SDK's messages carry.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        // The message targets this app's package. The intent it starts must go to WXEntryActivity,
        // which handles it and finishes at once.
        MMessageActV2.send(app, args);
        Intent delivered = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), delivered.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, delivered).setup().get().isFinishing());
        TestSupport.idle();
    }

    /**
     * With no WeChat app, the button only toasts. Cancelled (-2) and denied (-4) results toast and
     * store nothing, and errCode 0 with a code logs in.
     */
    @Test
    public void wechatLoginSavesTheSessionAndCancelSavesNothing() throws Exception {
        ShanYanOneKeyActivity auth = openAuthPage();
        ((ViewGroup) TestSupport.find(auth.getWindow().getDecorView(), "短信验证码登录").getParent()).getChildAt(3).performClick();
        TestSupport.idle();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        deliverWx(-2, null);
        assertEquals("操作取消", ShadowToast.getTextOfLatestToast());
        deliverWx(-4, null);
        assertEquals("请求被拒绝", ShadowToast.getTextOfLatestToast());
        // Checks contains rather than a false value, because a refused login must not write
        // LOGIN_STATUS at all.
        assertFalse(SpUtil.getInstance().preferences.contains("LOGIN_STATUS"));
        assertFalse(oneKey.isFinishing());

        deliverWx(0, "wxcode42");
        // The code is exchanged with the server off the main thread, so the test polls until the
        // one-key screen finishes.
        waitFor(() -> oneKey.isFinishing());
        assertTrue(SpUtil.getInstance().preferences.getBoolean("LOGIN_STATUS", false));
        UserInfo user = SpUtil.getInstance().get("USER_INFO", UserInfo.class);
        // The server keys WeChat users as wx: plus the stored user name, and the check asks it for
        // that account's gold.
        assertTrue(DubbingServer.gold("wx:" + user.getUserName()) >= 0);
        assertEquals(user.getToken(), SpUtil.getInstance().get("LOGIN_BEAN", LoginBean.class).getToken());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }
}
