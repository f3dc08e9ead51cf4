/*
 * Robolectric tests that drive the account screens against DubbingServer. Each test starts from
 * TestSupport.setUp, signs in through login() when it needs a user, opens screens with launch()
 * and follows started intents with next() and target(). Login state lives in SpUtil under
 * LOGIN_STATUS and LOGIN_BEAN. The tests read and change the server's orders, gold, sessions and
 * SMS codes directly to check what the app sent.
 */
package com.renriria.dubbing;

import static com.renriria.dubbing.TestSupport.click;
import static com.renriria.dubbing.TestSupport.dialogRoot;
import static com.renriria.dubbing.TestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renriria.dubbing.bean.request.BaseRequest;
import com.renriria.dubbing.bean.request.GoldPayInfo;
import com.renriria.dubbing.bean.request.PayInfo;
import com.renriria.dubbing.bean.request.RequestInfo;
import com.renriria.dubbing.bean.response.LoginBean;
import com.renriria.dubbing.ui.activity.LoginOneKeyActivity;
import com.renriria.dubbing.ui.activity.MainActivity;
import com.renriria.dubbing.ui.activity.my.AboutUsActivity;
import com.renriria.dubbing.ui.activity.my.BillActivity;
import com.renriria.dubbing.ui.activity.my.BuyGoldActivity;
import com.renriria.dubbing.ui.activity.my.DownloadActivity;
import com.renriria.dubbing.ui.activity.my.EditDataActivity;
import com.renriria.dubbing.ui.activity.my.LogoutActivity;
import com.renriria.dubbing.ui.activity.my.OrderActivity;
import com.renriria.dubbing.ui.activity.my.PayResultActivity;
import com.renriria.dubbing.ui.activity.my.SettingsActivity;
import com.renriria.dubbing.ui.activity.my.VipActivity;
import com.renriria.dubbing.ui.activity.my.WebActivity;
import com.renriria.dubbing.ui.viewModel.LoginViewModel;
import com.wellazo.mybase.bus.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import app.base.kit.util.SpUtil;
import app.network.api.HttpRepository;
import app.dubbing.audio.GsonUtil;
import app.util.result.ResultHolder;
import pay.alipay.AliPay;
import pay.core.PayResult;
import server.DubbingServer;

/** The "My" tab and the account screens: login gate, profile, VIP, gold, orders, bills, settings. */
@RunWith(TestSupport.Runner.class)
public class AccountJobsTest {

    private static final String PHONE = "13800001234";

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    @After
    public void tearDown() {
        // Restores the AliPay answer that the other tests expect, so a success answer set in one
        // test cannot carry over to the next.
        AliPay.answer = new PayResult("4000", "", "支付宝不可用");
    }

    /** Signs in through the app's SMS login call with the code the server sent. */
    private static void login() {
        LoginViewModel vm = new LoginViewModel(RuntimeEnvironment.getApplication());
        vm.phone.set(PHONE);
        // The code must be sent before it is read: lastSmsCode returns what the server produced
        // for this phone.
        vm.onSendCodeClick.fire();
        vm.code.set(DubbingServer.lastSmsCode(PHONE));
        vm.agreed.set(true);
        // The agreement is set before the login click; the assert below fails at once if the app
        // did not store the login.
        vm.onLoginClick.fire();
        TestSupport.idle();
        assertTrue(SpUtil.getInstance().preferences.getBoolean("LOGIN_STATUS", false));
    }

    private static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume; idle then lets pending work
        // finish before the caller looks at views.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        TestSupport.idle();
        return activity;
    }

    private static String playLabel(androidx.recyclerview.widget.RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // scroll to the row and run the looper first.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.playLabel)).getText().toString();
    }

    private static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    private static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so repeated calls walk through
        // started activities in order; callers clear the queue first to drop earlier intents.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void myTabGatesEntriesWhenLoggedOutAndShowsTheAccountWhenLoggedIn() throws Exception {
        MainActivity main = launch(MainActivity.class);
        // Index 3 of fragments is the My tab. The same view object is read again later, so the
        // later reads show updates made in place.
        View my = main.fragments.get(3).getView();
        List<String> texts = TestSupport.texts(my);
        assertTrue(texts.toString(), texts.contains("登录/注册") && texts.contains("点击登录,享受更多精彩"));
        shadowOf(main).clearNextStartedActivities();
        // While logged out, each gated entry must open the one-key login screen, including the
        // entries that otherwise switch tabs.
        for (String entry : new String[] {"登录/注册", "点击登录,享受更多精彩", "我的订单", "账单明细", "我的下载", "配音活动", "开始配音"}) {
            click(my, entry);
            assertEquals(entry, LoginOneKeyActivity.class.getName(), target(next(main)));
        }
        my.findViewById(R.id.my_avatar).performClick();
        TestSupport.idle();
        assertEquals(LoginOneKeyActivity.class.getName(), target(next(main)));
        // The pager staying on item 0 shows that no entry switched tabs while logged out.
        assertEquals(0, main.binding.viewPager.getCurrentItem());

        // Login happens after the tab is shown, so the tab must pick up the new state without a
        // relaunch.
        login();
        texts = TestSupport.texts(my);
        assertTrue(texts.toString(), texts.contains(PHONE) && texts.contains("我的金币:0"));
        assertNotNull(((ImageView) main.fragments.get(3).getView().findViewById(R.id.my_avatar)).getDrawable());
        LoginBean bean = SpUtil.getInstance().get("LOGIN_BEAN", LoginBean.class);
        bean.setCoins("30");
        SpUtil.getInstance().put("LOGIN_BEAN", bean);
        // Only the stored bean changed before this event, so the new coin text shows that the tab
        // reads the bean again when the event arrives.
        RxBus.getDefault().post(new ResultHolder<>(3012));
        TestSupport.idle();
        assertTrue(TestSupport.texts(my).contains("我的金币:30"));

        // 我的下载 lists the works saved on this device.
        File saved = new File(main.getExternalCacheDir(), "download/作品.mp3");
        // mkdirs returns false if the folder already exists, so this also checks that the test
        // starts with no download folder.
        assertTrue(saved.getParentFile().mkdirs() && saved.createNewFile());
        click(my, "我的下载");
        DownloadActivity downloads = launch(DownloadActivity.class, next(main));
        assertTrue(TestSupport.screenTexts(downloads).contains("作品.mp3"));
        // Playing another file while the playing row is scrolled out marks that row idle again.
        for (int i = 1; i < 20; i++) {
            assertTrue(new File(saved.getParentFile(), "作品" + i + ".mp3").createNewFile());
        }
        // The screen is relaunched so the list picks up the 19 extra files, 20 rows in all.
        downloads = launch(DownloadActivity.class, new Intent(main, DownloadActivity.class));
        androidx.recyclerview.widget.RecyclerView list = ((app.databinding.DownloadBinding) downloads.binding).recyclerView;
        for (int position : new int[] {0, 19}) {
            list.scrollToPosition(position);
            // idleFor runs the main looper for 100 ms, so the scroll is laid out before the row's
            // view holder is looked up.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // Row 0 starts playing, and then row 19 starts while row 0 is scrolled away.
            list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ic_play).performClick();
        }
        list.scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // Back at row 0, its label must be the idle one again.
        assertEquals("播放", playLabel(list, 0));

        click(my, "配音活动");
        // Once logged in, these entries switch the pager, to item 2 and then item 1, instead of
        // opening login.
        assertEquals(2, main.binding.viewPager.getCurrentItem());
        click(my, "开始配音");
        assertEquals(1, main.binding.viewPager.getCurrentItem());
        click(my, "充值优惠");
        Intent web = next(main);
        assertEquals(WebActivity.class.getName(), target(web));
        assertTrue(web.getStringExtra("webUrl").endsWith("files/page/czyh.html"));

        // The flag is cleared directly and the event posted, so the tab must return to its
        // logged-out texts on that event alone.
        SpUtil.getInstance().preferences.edit().putBoolean("LOGIN_STATUS", false).apply();
        RxBus.getDefault().post(new ResultHolder<>(3008));
        TestSupport.idle();
        assertTrue(TestSupport.texts(my).contains("登录/注册"));
    }

    @Test
    public void editProfileSignsOutAndCancellationNeedsTheAgreement() {
        login();
        MainActivity main = launch(MainActivity.class);
        shadowOf(main).clearNextStartedActivities();
        click(main.fragments.get(3).getView(), PHONE);
        EditDataActivity edit = launch(EditDataActivity.class, next(main));
        assertTrue(TestSupport.screenTexts(edit).contains(PHONE));
        click(edit.getWindow().getDecorView(), "退出登录");
        // Sign-out clears the local flag, ends the session on the server and finishes the editor.
        assertFalse(SpUtil.getInstance().preferences.getBoolean("LOGIN_STATUS", true));
        assertFalse(DubbingServer.signedIn(PHONE));
        assertTrue(edit.isFinishing());

        login();
        LogoutActivity cancel = launch(LogoutActivity.class);
        View root = cancel.getWindow().getDecorView();
        click(root, "确认注销");
        // Without the agreement box checked, only a toast appears, and the server's gold for the
        // phone stays 0.
        assertEquals("请勾选同意注销协议!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, DubbingServer.gold(PHONE));
        View box = find(root, "我已阅读并同意注销须知");
        // The box is set pressed before the click, as a touch would leave it.
        box.setPressed(true);
        box.performClick();
        click(root, "确认注销");
        // After agreeing, the server's gold reading for the phone becomes -1, the local login flag
        // is cleared and the screen finishes.
        assertEquals(-1, DubbingServer.gold(PHONE));
        assertFalse(SpUtil.getInstance().preferences.getBoolean("LOGIN_STATUS", true));
        assertTrue(cancel.isFinishing());
    }

    @Test
    public void vipPageShowsPlansAnchorsAndFeatureTable() {
        VipActivity vip = launch(VipActivity.class);
        List<String> texts = TestSupport.screenTexts(vip);
        assertTrue(texts.toString(), texts.contains("1个月") && texts.contains("3个月") && texts.contains("12个月"));
        assertTrue(texts.toString(), texts.contains("主播") && texts.contains("45大VIP优质合成主播"));
        assertTrue(texts.toString(), texts.contains("1500字/次") && texts.contains("会员主播去水印"));
    }

    @Test
    public void buyingGoldCreatesAnUnpaidOrderAndCreditsOnlyWhatTheServerConfirms() {
        login();
        BuyGoldActivity buy = launch(BuyGoldActivity.class);
        View root = buy.getWindow().getDecorView();
        List<String> texts = TestSupport.screenTexts(buy);
        assertTrue(texts.toString(), texts.contains("10元") && texts.contains("500金币"));
        click(root, "立即购买");
        // With no plan chosen, buying only shows a toast and creates no order on the server.
        assertEquals("请选择金币套餐", ShadowToast.getTextOfLatestToast());
        assertTrue(DubbingServer.orderIds().isEmpty());
        click(root, "100金币");
        View alipay = find(root, "支付宝支付");
        alipay.setPressed(true);
        alipay.performClick();
        TestSupport.idle();
        click(root, "立即购买");
        // With a plan and Alipay chosen, buying creates one UNPAID order, and the default AliPay
        // answer makes the payment fail.
        assertEquals(1, DubbingServer.orderIds().size());
        String first = DubbingServer.orderIds().get(0);
        assertEquals(DubbingServer.UNPAID, DubbingServer.orderStatus(first));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付失败"));

        // A success answer from AliPay is not enough on its own: the result page opens with
        // pay_status false, and neither the server's gold nor the stored bean changes.
        AliPay.answer = new PayResult("9000", "", "");
        click(root, "立即购买");
        Intent result = next(buy);
        assertEquals(PayResultActivity.class.getName(), target(result));
        assertFalse(result.getBooleanExtra("pay_status", true));
        assertEquals(0, DubbingServer.gold(PHONE));
        assertEquals("0", SpUtil.getInstance().get("LOGIN_BEAN", LoginBean.class).getCoins());

        // Only after the server marks the first order paid does the query report success and store
        // 100 coins.
        DubbingServer.markOrderPaid(first);
        buy.viewModel.queryPayResult(first);
        TestSupport.idle();
        assertTrue(next(buy).getBooleanExtra("pay_status", false));
        assertEquals("100", SpUtil.getInstance().get("LOGIN_BEAN", LoginBean.class).getCoins());
    }

    /** Creates an order as the pay center does: by channel, or a gold payment the balance can't cover. */
    private static void order(String type, String setsId) {
        // The gold path pays 30 gold for w1 through rtInterAct/bill/coinpay; any other type
        // creates a channel order for the set id. The empty subscribers only start the requests.
        if (type.equals("coin")) {
            BaseRequest<GoldPayInfo> r = new BaseRequest<>(new RequestInfo(RuntimeEnvironment.getApplication()), new GoldPayInfo("30", "w1", "导出作品"));
            HttpRepository.getInstance().requestPay("rtInterAct/bill/coinpay", GsonUtil.toJson(r)).subscribe(x -> { });
        } else {
            BaseRequest<PayInfo> r = new BaseRequest<>(new RequestInfo(RuntimeEnvironment.getApplication()), new PayInfo("", "金币充值", type, setsId, "coin"));
            HttpRepository.getInstance().requestOrder(GsonUtil.toJson(r)).subscribe(x -> { });
        }
    }

    @Test
    public void ordersPayAndCancelOnTheServerAndBillsAndResultPageFollow() {
        login();
        // Before any order exists, the bill list shows its empty view.
        assertEquals(View.VISIBLE, ((app.databinding.ActivityBillBinding) launch(BillActivity.class).binding).emptyView.getVisibility());
        order("weixin", "s1");
        order("alipay", "s2");
        OrderActivity orders = launch(OrderActivity.class);
        View root = orders.getWindow().getDecorView();
        List<String> texts = TestSupport.screenTexts(orders);
        assertTrue(texts.toString(), texts.contains("10元") && texts.contains("45元"));
        // The gold order is made while the balance is 0. Gold is granted afterwards, and the
        // refresh must bring in the 30-gold row.
        order("coin", null);
        DubbingServer.setGold(PHONE, 100);
        orders.binding.refreshLayout.autoRefresh();
        TestSupport.idle();
        assertTrue(TestSupport.screenTexts(orders).contains("30金币"));
        List<String> ids = DubbingServer.orderIds();

        // Pays rows 2, 1 and 0. Only ids.get(2), the gold order, completes: 100 - 30 leaves 70 and
        // its status becomes PAID, while both channel orders stay UNPAID.
        for (int i = 2; i >= 0; i--) {
            click(orders.binding.recyclerView.findViewHolderForAdapterPosition(i).itemView, "去支付");
        }
        assertEquals(70, DubbingServer.gold(PHONE));
        assertEquals(DubbingServer.PAID, DubbingServer.orderStatus(ids.get(2)));
        assertTrue(TestSupport.screenTexts(orders).contains("已支付"));
        assertEquals(DubbingServer.UNPAID, DubbingServer.orderStatus(ids.get(0)));
        assertEquals(DubbingServer.UNPAID, DubbingServer.orderStatus(ids.get(1)));
        // With the server stopped, the cancel request fails and the wait dialog must not be left
        // showing. The finally block restarts the server on the test port even if the assert
        // fails, so later steps and tests can still reach it.
        DubbingServer.stop();
        try {
            click(root, "取消订单");
            assertFalse(orders.waitDialog.isShowing());
        } finally {
            DubbingServer.ensureStarted(Integer.parseInt(System.getProperty("dubbing.test.port")));
        }
        // With the server back, the cancel succeeds: the first order becomes CANCELLED and the
        // list drops from 3 items to 2.
        click(root, "取消订单");
        assertEquals(DubbingServer.CANCELLED, DubbingServer.orderStatus(ids.get(0)));
        assertEquals(2, orders.viewModel.orderItems.size());

        BillActivity bills = launch(BillActivity.class);
        assertTrue(TestSupport.screenTexts(bills).contains("-30"));
        assertEquals(View.GONE, ((app.databinding.ActivityBillBinding) bills.binding).emptyView.getVisibility());
        // Marking the second order paid on the server and then refreshing adds its +500 entry next
        // to the -30 of the gold payment.
        DubbingServer.markOrderPaid(ids.get(1));
        bills.binding.refreshLayout.autoRefresh();
        TestSupport.idle();
        texts = TestSupport.screenTexts(bills);
        assertTrue(texts.toString(), texts.contains("+500") && texts.contains("-30"));

        // On the success page, the view-order button leads to the bills for type 2 and to the
        // orders for type 0.
        for (int type : new int[] {2, 0}) {
            PayResultActivity result = launch(PayResultActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    PayResultActivity.class).putExtra("pay_status", true).putExtra("type", type));
            assertTrue(TestSupport.screenTexts(result).contains("支付成功"));
            click(result.getWindow().getDecorView(), "查看订单");
            assertEquals((type == 2 ? BillActivity.class : OrderActivity.class).getName(), target(next(result)));
        }
        // A failed payment shows the retry button and no view-order button.
        texts = TestSupport.screenTexts(launch(PayResultActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PayResultActivity.class).putExtra("pay_status", false)));
        assertTrue(texts.toString(), texts.contains("支付失败") && texts.contains("重新支付") && !texts.contains("查看订单"));
    }

    @Test
    public void settingsClearCacheCheckUpdateAndAboutUs() throws Exception {
        SettingsActivity settings = launch(SettingsActivity.class);
        View root = settings.getWindow().getDecorView();
        // A file in the Glide disk cache folder under the cache dir, used to see whether clearing
        // reaches it.
        File junk = new File(settings.getCacheDir(), "image_manager_disk_cache/junk.tmp");
        junk.getParentFile().mkdirs();
        assertTrue(junk.createNewFile());
        click(root, "清除缓存");
        // The first click only opens a confirmation dialog. Nothing is deleted until the dialog is
        // confirmed, and after that the whole cache dir is empty.
        assertTrue(junk.exists());
        click(dialogRoot(), "确定");
        assertFalse(junk.exists());
        assertEquals(0, settings.getCacheDir().listFiles().length);

        click(root, "检查更新");
        // At the installed version the server's version is not newer, so only a toast appears.
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
        // Lowering the installed versionCode to 0 makes the server's version newer, so the update
        // dialog with its notes appears.
        shadowOf(settings.getPackageManager()).getInternalMutablePackageInfo(settings.getPackageName()).versionCode = 0;
        click(root, "检查更新");
        List<String> dialog = TestSupport.texts(dialogRoot());
        assertTrue(dialog.toString(), dialog.contains("新版本升级") && dialog.toString().contains("2、优化体验"));
        shadowOf(settings).clearNextStartedActivities();
        click(dialogRoot(), "立即更新");
        // Polls at most 250 rounds of 20 ms, about 5 s, until the download logs its MD5 result.
        // sleep gives the download time to progress, and idle runs the main-thread work it queued.
        for (int i = 0; i < 250 && !ShadowLog.getLogs().toString().contains("MD5是否校验成功--->false"); i++) {
            Thread.sleep(20);
            TestSupport.idle();
        }
        // The 4096-byte file is saved, but its MD5 check fails, so no activity is started.
        assertEquals(4096, new File(settings.getExternalCacheDir(), "update.apk").length());
        assertTrue(ShadowLog.getLogs().toString().contains("MD5是否校验成功--->false"));
        assertNull(shadowOf(settings).getNextStartedActivity());

        shadowOf(settings).clearNextStartedActivities();
        click(root, "关于我们");
        // Each link on the about page opens WebActivity titled after the link, and the page loads
        // the URL given in the intent.
        AboutUsActivity about = launch(AboutUsActivity.class, next(settings));
        click(about.getWindow().getDecorView(), "用户协议");
        Intent web = next(about);
        assertEquals("用户协议", web.getStringExtra("title"));
        WebActivity page = launch(WebActivity.class, web);
        assertEquals(web.getStringExtra("webUrl"), shadowOf(page.binding.webView).getLastLoadedUrl());
        assertEquals("用户协议", page.binding.titleView.getText().toString());
        click(about.getWindow().getDecorView(), "隐私政策");
        assertEquals("隐私政策", next(about).getStringExtra("title"));
    }
}
