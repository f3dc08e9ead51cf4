/*
 * Drives MainActivity's home, draft box and finished-works pages with Robolectric against a
 * running DubbingServer, and checks both what the screens show and what the server then holds.
 * Accounts and content are created through the app's own API service with the same encrypted
 * envelope the app sends; logIn then writes the session into SpUtil, and a fresh launch() makes
 * every page load again from that state. Helpers find views by exact text, by adapter row or in
 * the latest dialog. Each click idles the main looper so that responses are applied before the
 * next assertion. Tests that stop the server restart it in a finally block on the configured port,
 * so later tests can still reach it.
 */
package com.renriria.dubbing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.renriria.dubbing.bean.request.BaseRequest;
import com.renriria.dubbing.bean.request.FinishedSaveInfo;
import com.renriria.dubbing.bean.request.GetCodeInfo;
import com.renriria.dubbing.bean.request.LoginInfo;
import com.renriria.dubbing.bean.request.RequestInfo;
import com.renriria.dubbing.bean.request.SaveDraftInfo;
import com.renriria.dubbing.bean.response.LoginBean;
import com.renriria.dubbing.ui.activity.LoginOneKeyActivity;
import com.renriria.dubbing.ui.activity.MainActivity;
import com.renriria.dubbing.ui.activity.TestActivity;
import com.renriria.dubbing.ui.activity.my.CustomerServiceActivity;
import com.renriria.dubbing.ui.activity.my.NoviceTutorialActivity;
import com.renriria.dubbing.ui.activity.my.WebActivity;
import com.renriria.dubbing.ui.activity.voice.MakeVoiceActivity;
import com.renriria.dubbing.ui.activity.voice.PayCenterActivity;
import com.renriria.dubbing.ui.activity.voice.TextExampleActivity;
import com.renriria.dubbing.ui.fragment.FragmentDraftBox;
import com.renriria.dubbing.ui.fragment.FragmentFinished;
import com.renriria.dubbing.ui.fragment.FragmentHome;
import com.renriria.dubbing.view.CircularProgressView;
import com.wellazo.mybase.http.base.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.audio.player.PlayerHolder;
import app.base.kit.util.SpUtil;
import app.databinding.MainBindingImpl;
import app.dubbing.audio.GsonUtil;
import app.net.HttpUtils;
import app.network.api.HttpRepository;
import okhttp3.RequestBody;
import server.DubbingServer;

/** Home, draft box and finished works, driven through MainActivity's pages. */
@RunWith(TestSupport.Runner.class)
public class WorksHomeJobsTest {
    /**
     * The account every test logs in with; assertions also read this user's drafts and works
     * straight from DubbingServer under this key.
     */
    private static final String PHONE = "13800000005";
    private Application app;
    /**
     * Server root plus "files/": the prefix expected on every page, image and audio URL the app
     * uses, so assertions build exact URLs from it, e.g. base + "page/ads1.html".
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        app = RuntimeEnvironment.getApplication();
        base = System.getProperty("dubbing.server") + "files/";
        // Every data source reports 1000 ms of media and no preparation delay, so the player can
        // prepare any URL or cached file without each one being registered first.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Wraps the caller info and the payload in a BaseRequest, serialises it with GsonUtil and
     * encrypts it with HttpUtils, which is the body shape the server expects from the app.
     */
    private RequestBody body(RequestInfo info, Object data) {
        return HttpUtils.encryptedBody(GsonUtil.toJson(new BaseRequest<>(info, data)));
    }

    /**
     * The app's own HttpRepository service, so setup calls reach the server the same way the app's
     * calls do.
     */
    private static HttpRepository.DubbingApi api() {
        return HttpRepository.getInstance().apiService;
    }

    /** The SMS code from the server, the app's login call, and the session stored as LoginObserver stores it. */
    private void logIn() {
        // A UserInfo with empty fields, because no session exists yet; blockingFirst waits for the
        // answer, so the server has issued the code before it is read on the next line.
        api().getVerifyCode(body(new RequestInfo(app, new UserInfo("", "", "")), new GetCodeInfo(PHONE))).blockingFirst();
        LoginInfo login = new LoginInfo(PHONE, DubbingServer.lastSmsCode(PHONE), "mobile", PHONE);
        LoginBean bean = api().login(body(new RequestInfo(app, new UserInfo("", "", "")), login)).blockingFirst().getDataInfo();
        // The same three keys the app reads: user and token, the full LoginBean, and the
        // LOGIN_STATUS flag (written straight to the preferences), which the draft test later
        // expects to be cleared.
        SpUtil.getInstance().put("USER_INFO", new UserInfo(PHONE, bean.getToken(), bean.getUserId()));
        SpUtil.getInstance().put("LOGIN_BEAN", bean);
        SpUtil.getInstance().preferences.edit().putBoolean("LOGIN_STATUS", true).apply();
    }

    private MainActivity launch() {
        // setup() takes the activity through create, start and resume; each call builds a new
        // instance, so its pages fetch again and see whatever the server now holds.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        return activity;
    }

    private static void click(View v) {
        v.performClick();
        TestSupport.idle();
    }

    /** The last view in the tree showing this text. */
    private static View withText(View root, String text) {
        // Matches the whole text exactly, and a view is tested before its children; children are
        // walked from the last index down, so when two views show the same text the later one in
        // the tree is returned, and null when none does.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View dialogButton(String text) {
        // Looks only in the most recently shown dialog, so it must be called after the click that
        // opens that dialog.
        return withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private static View row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so only
        // visible positions work here; an id of 0 returns the whole row view instead of a child.
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    private static boolean barShown(MainActivity activity) {
        // The content bar's visibility is read through the generated binding class; entering edit
        // or batch mode is expected to hide it.
        return ((MainBindingImpl) activity.binding).contentLayout.getVisibility() == View.VISIBLE;
    }

    private static Intent next(MainActivity activity) {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // unread one, and null once none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeShowsServerContentAndOpensItsPages() {
        MainActivity activity = launch();
        FragmentHome home = (FragmentHome) activity.fragments.get(0);
        RecyclerView grid = home.binding.recyclerList;
        // Three categories come from the server's home answer.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertTrue(TestSupport.texts(row(grid, 1, 0)).contains("节日祝福"));
        // A new view of the page loads the categories again into the same view model.
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        TestSupport.idle();
        // Read again because the rebuilt view came with a new binding and list.
        grid = home.binding.recyclerList;
        assertEquals(3, grid.getAdapter().getItemCount());

        click(row(grid, 1, 0));
        Intent intent = next(activity);
        assertEquals(TextExampleActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped index is passed as position, and the whole category list (all 3) goes along
        // as data.
        assertEquals(1, intent.getIntExtra("position", -1));
        assertEquals(3, intent.getParcelableArrayListExtra("data").size());

        // The banner's first child is its pager: page 0 links to ads1.html, while page 1 has no
        // link, so tapping it starts nothing and next() returns null.
        ViewGroup pager = (ViewGroup) home.binding.banner.getChildAt(0);
        click(pager.getChildAt(0));
        intent = next(activity);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(base + "page/ads1.html", intent.getStringExtra("webUrl"));
        click(pager.getChildAt(1));
        assertNull(next(activity));

        // Each pair is a shortcut label and the page file its WebActivity should load; the label
        // is also expected back as the title.
        String[][] shortcuts = {{"配音前景", "tjjl"}, {"招募主播", "zmzb"}, {"更多福利", "gdfl"}};
        for (String[] s : shortcuts) {
            click(withText(home.getView(), s[0]));
            intent = next(activity);
            assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(s[0], intent.getStringExtra("title"));
            assertEquals(base + "page/" + s[1] + ".html", intent.getStringExtra("webUrl"));
        }
        Class<?>[] screens = {MakeVoiceActivity.class, NoviceTutorialActivity.class, CustomerServiceActivity.class};
        String[] labels = {"制作配音", "新手教程", "联系客服"};
        Intent[] opened = new Intent[3];
        for (int i = 0; i < 3; i++) {
            // Clicks the first child of the label's parent (the icon beside the label), not the
            // label itself.
            click(((ViewGroup) withText(home.getView(), labels[i]).getParent()).getChildAt(0));
            opened[i] = next(activity);
            assertEquals(screens[i].getName(), opened[i].getComponent().getClassName());
        }
        // The tutorial lists the manuals the home answer stored, all but the fee page.
        NoviceTutorialActivity tutorial = Robolectric.buildActivity(NoviceTutorialActivity.class, opened[1]).setup().get();
        TestSupport.idle();
        List<String> texts = TestSupport.screenTexts(tutorial);
        // The list of texts is the failure message, showing what was on screen when the check
        // fails.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("如何制作配音", "如何导出作品")) && !texts.contains("收费标准"));
        // Customer service copies its WeChat id and offers to open WeChat.
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class, opened[2]).setup().get();
        TestSupport.click(service.getWindow().getDecorView(), "添加客服微信");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied id is the one the server configured for customer service.
        assertEquals("support0001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(TestSupport.screenTexts(service).contains("公众号已经复制,打开微信添加客服微信号"));

        // The next start, with the server unreachable, shows the cached categories and banner.
        DubbingServer.stop();
        try {
            FragmentHome again = (FragmentHome) launch().fragments.get(0);
            assertEquals(3, again.binding.recyclerList.getAdapter().getItemCount());
            assertEquals(2, ((ViewGroup) again.binding.banner.getChildAt(0)).getChildCount());
        } finally {
            // Restarted in finally on the configured port, even when an assertion fails, so later
            // tests still have a server.
            DubbingServer.ensureStarted(Integer.parseInt(System.getProperty("dubbing.test.port")));
        }
    }
    private void refresh(SmartRefreshLayout layout) {
        // The refresh is not immediate; advancing the main looper clock by 3 seconds lets it
        // start, finish its request and apply the result.
        layout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void draftBoxListsEditsAndDeletesTheUsersDrafts() {
        MainActivity activity = launch();
        View box = activity.fragments.get(1).getView();
        // Before any login the draft page shows only its empty state.
        assertTrue(TestSupport.texts(box).contains("草稿箱空空如也"));

        // Logging in after the first launch means that activity never saw a session, hence the
        // second launch before the drafts are counted.
        logIn();
        for (int i = 1; i <= 2; i++) {
            SaveDraftInfo draft = new SaveDraftInfo("草稿" + i, "第" + i + "条草稿的文字", "小美", base + "anchor1.png");
            api().saveDraft(body(new RequestInfo(app), draft)).blockingFirst();
        }
        activity = launch();
        FragmentDraftBox drafts = (FragmentDraftBox) activity.fragments.get(1);
        box = drafts.getView();
        RecyclerView list = drafts.binding.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        // Saved after the list was shown, so only the pull-to-refresh that follows can bring the
        // count from 2 to 3.
        api().saveDraft(body(new RequestInfo(app), new SaveDraftInfo("草稿3", "第3条草稿的文字", "小美", ""))).blockingFirst();
        refresh(drafts.binding.refreshLayout);
        assertEquals(3, list.getAdapter().getItemCount());
        // Newest first: the rows now read 草稿3, 草稿2, 草稿1, so row 1 is 草稿2, whose text must reach
        // MakeVoiceActivity.
        assertTrue(TestSupport.texts(row(list, 0, 0)).contains("草稿3"));

        click(row(list, 1, R.id.container));
        Intent intent = next(activity);
        assertEquals(MakeVoiceActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("第2条草稿的文字", intent.getStringExtra("MAKE_VOICE_CONTENT"));

        click(withText(box, "编辑"));
        // Edit mode hides the main content bar and shows a checkbox on each row.
        assertFalse(barShown(activity));
        CheckBox first = (CheckBox) row(list, 0, R.id.checkbox);
        assertEquals(View.VISIBLE, first.getVisibility());
        click(withText(box, "全选"));
        assertTrue(((CheckBox) row(list, 2, R.id.checkbox)).isChecked());
        // After select all, the same button reads 取消全选, and pressing it clears every tick again.
        click(withText(box, "取消全选"));
        // Ticks rows 0 and 2 (草稿3 and 草稿1), leaving 草稿2 as the one to survive.
        for (int i : new int[] {0, 2}) {
            CheckBox tick = (CheckBox) row(list, i, R.id.checkbox);
            // Sets the pressed state a real touch would leave, before the click toggles the box.
            tick.setPressed(true);
            click(tick);
        }
        click(withText(box, "删除"));
        // Nothing is deleted until the confirmation dialog is accepted, so the server still has 3.
        assertEquals(3, DubbingServer.drafts(PHONE).size());
        click(dialogButton("确定"));
        assertEquals(1, DubbingServer.drafts(PHONE).size());
        // Matched on the server's stored JSON, so the survivor is known by title, not just by
        // count.
        assertTrue(DubbingServer.drafts(PHONE).toString().contains("\"draftTitle\":\"草稿2\""));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(barShown(activity));

        // Back on the draft page; a Back key sent to the activity must leave edit mode, show the
        // bar again and restore the 编辑 label.
        activity.binding.viewPager.setCurrentItem(1);
        click(withText(box, "编辑"));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestSupport.idle();
        assertFalse(drafts.draftAdapter.editMode);
        assertTrue(barShown(activity));
        assertNotNull(withText(box, "编辑"));

        // The server no longer knows the session: the login flag is cleared and the empty state shows.
        api().logout(body(new RequestInfo(app), null)).blockingFirst();
        refresh(drafts.binding.refreshLayout);
        // The default passed is true, so the check passes only if the app actually wrote false.
        assertFalse(SpUtil.getInstance().preferences.getBoolean("LOGIN_STATUS", true));
        assertEquals(LoginOneKeyActivity.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(TestSupport.texts(box).contains("草稿箱空空如也"));
    }
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times at 50 ms (about 5 seconds), idling the looper each round so
        // background work can post its result; the final assertion fails the test on timeout.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            TestSupport.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void assertPlaying(String source) {
        assertTrue(PlayerHolder.player.isPlaying());
        // Both sides go through DataSource.toDataSource, so a URL and a file path are compared in
        // the same form.
        assertEquals(DataSource.toDataSource(source), shadowOf(PlayerHolder.player.mediaPlayer).getDataSource());
    }

    private static void export(String option) {
        // "export" picks the export-audio entry of the latest dialog; any other value picks
        // copy-link.
        click(ShadowDialog.getLatestDialog().findViewById(option.equals("export") ? R.id.export_audio : R.id.copy_link));
    }

    @Test
    public void finishedWorksPlayShareExportRemakeAndDelete() throws Exception {
        logIn();
        String[] ids = new String[3];
        for (int i = 0; i < 3; i++) {
            // All three are saved unpaid, each pointing at its own audio file under base.
            FinishedSaveInfo work = new FinishedSaveInfo("1", "作品" + i, "作品" + i + "的配音文字", "", base + "work" + i + ".mp3", "小美", "1");
            // The dubId the server assigns is kept to find the work again later, on the server and
            // in the pay intent.
            ids[i] = api().saveFinishedProduct(body(new RequestInfo(app), work)).blockingFirst().getDataInfo().getDubId();
        }
        // Only 作品2 is marked paid, so its row plays the original and the unpaid rows need the
        // watermark.
        DubbingServer.markWorkPaid(PHONE, ids[2]);
        MainActivity activity = launch();
        FragmentFinished finished = (FragmentFinished) activity.fragments.get(2);
        View page = finished.getView();
        RecyclerView list = finished.binding.pendingList;
        assertEquals(3, list.getAdapter().getItemCount());

        // Row 0 is the paid 作品2: it streams its file; deleting is refused while it plays.
        click(row(list, 0, R.id.ic_play));
        assertPlaying(base + "work2.mp3");
        assertEquals("暂停", ((TextView) row(list, 0, R.id.playLabel)).getText().toString());
        // The status button opens the row's menu bar, whose share, edit, remake and delete entries
        // are used below.
        click(row(list, 0, R.id.btn_status));
        assertEquals(View.VISIBLE, row(list, 0, R.id.bar_menu).getVisibility());
        click(row(list, 0, R.id.bar_menu_del));
        assertEquals("请先暂停播放", ShadowToast.getTextOfLatestToast());
        // A second tap on the same play button pauses.
        click(row(list, 0, R.id.ic_play));
        assertFalse(PlayerHolder.player.isPlaying());

        // Row 1 (作品1) is unpaid: it plays the download mixed with the watermark sound.
        click(row(list, 1, R.id.ic_play));
        // The watermarked copy is built in the background, so playback starts only after the mix
        // is written.
        await(() -> PlayerHolder.player.isPlaying());
        // The mixed file is named after the work's title inside the external cache's watermark
        // folder.
        String watermark = app.getExternalCacheDir() + "/watermark/作品1.mp3";
        assertPlaying(watermark);
        assertTrue(new File(watermark).length() > 0);
        click(row(list, 1, R.id.ic_play));

        click(row(list, 0, R.id.bar_menu_share));
        Intent send = next(activity);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Shared through the app's FileProvider authority: the paid row shares its downloaded
        // original, while the unpaid row shares the watermarked copy.
        assertEquals("com.renriria.dubbing.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/download/作品2.mp3"));
        click(row(list, 1, R.id.bar_menu_share));
        Uri shared = next(activity).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(shared.getPath().endsWith("/watermark/作品1.mp3"));

        // An export that cannot be written reports the failure.
        File exports = new File(app.getExternalFilesDir(null), "export");
        // A plain file named export blocks creation of the export folder, so the first export
        // fails with 导出失败; once it is deleted the retry writes the file.
        assertTrue(exports.createNewFile());
        click(row(list, 0, R.id.bar_menu_edit));
        export("export");
        assertEquals("导出失败", ShadowToast.getTextOfLatestToast());
        assertTrue(exports.delete());
        click(row(list, 0, R.id.bar_menu_edit));
        export("export");
        File exported = new File(app.getExternalFilesDir(null) + "/export/作品2.mp3");
        assertTrue(exported.length() > 0);
        // The success message carries the full path of the written file.
        assertTrue(TestSupport.screenTexts(activity).contains("导出成功:" + exported.getPath()));
        click(row(list, 0, R.id.bar_menu_edit));
        export("copy");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy-link puts the original's server URL on the clipboard.
        assertEquals(base + "work2.mp3", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(row(list, 1, R.id.bar_menu_edit));
        export("export");
        Intent pay = next(activity);
        assertEquals(PayCenterActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(ids[1], pay.getStringExtra("dubId"));
        // Exporting an unpaid work opens the pay screen with its dubId and writes no file.
        assertFalse(new File(app.getExternalFilesDir(null) + "/export/作品1.mp3").exists());

        click(row(list, 1, R.id.bar_menu_make_voice));
        Intent remake = next(activity);
        assertEquals(MakeVoiceActivity.class.getName(), remake.getComponent().getClassName());
        assertEquals("作品1的配音文字", remake.getStringExtra("MAKE_VOICE_CONTENT"));

        click(withText(page, "已完成"));
        // Under the 已完成 filter the list is hidden and the empty text shows; 全部 brings the list
        // back.
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(TestSupport.texts(page).contains("还没有作品"));
        click(withText(page, "全部"));
        assertEquals(View.VISIBLE, list.getVisibility());

        DubbingServer.stop();
        try {
            click(row(list, 1, R.id.bar_menu_del));
            click(dialogButton("确定"));
            // With the server unreachable the confirmed delete fails, and the wait dialog must
            // still be dismissed; the later count of 2 shows nothing was removed.
            assertFalse(finished.waitDialog.isShowing());
        } finally {
            DubbingServer.ensureStarted(Integer.parseInt(System.getProperty("dubbing.test.port")));
        }
        click(row(list, 1, R.id.bar_menu_del));
        click(dialogButton("确定"));
        // The retry succeeds: 3 works become 2 and ids[1] is gone from the server.
        assertEquals(2, DubbingServer.works(PHONE).size());
        assertFalse(DubbingServer.works(PHONE).toString().contains(ids[1]));
        assertEquals(2, list.getAdapter().getItemCount());

        // Batch mode hides the bar like draft edit mode; select all, delete and confirm must empty
        // both the server and the list.
        click(withText(page, "批量删除"));
        assertFalse(barShown(activity));
        click(withText(page, "全选"));
        click(withText(page, "删除"));
        click(dialogButton("确定"));
        assertEquals(0, DubbingServer.works(PHONE).size());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** The demo screen's ring, the one the works rows show: progress and colour come from the layout. */
    @Test
    public void testScreenShowsTheProgressRingOfItsLayout() {
        TestActivity screen = Robolectric.buildActivity(TestActivity.class).setup().get();
        CircularProgressView ring = screen.findViewById(R.id.test1);
        // 40 and the theme colour are the values set for this view in the screen's layout.
        assertEquals(40, ring.getProgress());
        assertEquals(app.getColor(R.color.theme_primary), ring.progressPaint.getColor());
    }
}
