/*
 * Exercises background music and payment through the real screens against DubbingServer. The maker
 * opens BackgroundMusicActivity, whose local and online tabs preview through the shared
 * PlayerHolder.player, download, import from device storage and hand a path and name back with
 * result code 10003. The pay center is reached by exporting an audition made in the maker. Its
 * payment choices are checked against the server's orders, gold balances and work records. Helpers
 * come from VoiceJobsTest (openMaker, logIn, writeWav, await, clickCheckBox) and TestSupport.
 */
package com.renriria.dubbing;

import static com.renriria.dubbing.VoiceJobsTest.await;
import static com.renriria.dubbing.TestSupport.click;
import static com.renriria.dubbing.VoiceJobsTest.clickCheckBox;
import static com.renriria.dubbing.TestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renriria.dubbing.bean.LocalMusicBean;
import com.renriria.dubbing.bean.response.LoginBean;
import com.renriria.dubbing.ui.activity.my.BuyGoldActivity;
import com.renriria.dubbing.ui.activity.my.PayResultActivity;
import com.renriria.dubbing.ui.activity.my.WebActivity;
import com.renriria.dubbing.ui.activity.voice.BackgroundMusicActivity;
import com.renriria.dubbing.ui.activity.voice.GoldDeductionResultActivity;
import com.renriria.dubbing.ui.activity.voice.LocalMusicActivity;
import com.renriria.dubbing.ui.activity.voice.MakeAuditionActivity;
import com.renriria.dubbing.ui.activity.voice.MakeVoiceActivity;
import com.renriria.dubbing.ui.activity.voice.PayCenterActivity;
import com.renriria.dubbing.ui.fragment.FragmentHome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import app.audio.player.PlayerHolder;
import app.base.kit.util.SpUtil;
import server.DubbingServer;

/** Background music (online and local) and the pay center an export goes through. */
@RunWith(TestSupport.Runner.class)
public class MusicPayJobsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        app = RuntimeEnvironment.getApplication();
        // Every source Robolectric's MediaPlayer is given reports 600000 ms long with no
        // preparation delay, so previews can play without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    /**
     * Builds the music page from the intent the maker started, so the page's result belongs to
     * that maker.
     */
    private BackgroundMusicActivity openMusicFromMaker() {
        MakeVoiceActivity maker = VoiceJobsTest.openMaker("你好");
        click(maker.getWindow().getDecorView(), "背景音乐");
        Intent intent = shadowOf(maker).getNextStartedActivity();
        assertEquals(BackgroundMusicActivity.class.getName(), intent.getComponent().getClassName());
        BackgroundMusicActivity music = Robolectric.buildActivity(BackgroundMusicActivity.class, intent).setup().get();
        TestSupport.idle();
        return music;
    }

    @Test
    public void musicTabsSwitchAndAChoiceReturnsToTheMaker() {
        MakeVoiceActivity maker = VoiceJobsTest.openMaker("你好");
        click(maker.getWindow().getDecorView(), "背景音乐");
        Intent intent = shadowOf(maker).getNextStartedActivity();
        BackgroundMusicActivity music = Robolectric.buildActivity(BackgroundMusicActivity.class, intent).setup().get();
        TestSupport.idle();
        // Tab 0 is local music and tab 1 is online music. The local tab, with its import button,
        // shows first.
        ViewPager pager = music.findViewById(R.id.viewPager);
        View root = music.getWindow().getDecorView();
        assertNotNull(find(root, "导入本地音乐"));
        click(root, "在线音乐");
        assertEquals(1, pager.getCurrentItem());
        assertFalse(music.viewModel.isLocalTab.get());
        click(root, "本地音乐");
        assertEquals(0, pager.getCurrentItem());
        assertTrue(music.viewModel.isLocalTab.get());

        // Result code 10003 with path and name extras is what the music page returns. The maker
        // keeps the path and shows the name.
        shadowOf(maker).receiveResult(intent, 10003, new Intent().putExtra("path", "/sdcard/a.mp3").putExtra("name", "清晨"));
        TestSupport.idle();
        assertEquals("/sdcard/a.mp3", maker.bgMusicPath);
        assertTrue(TestSupport.screenTexts(maker).contains("清晨"));
    }

    @Test
    public void onlineMusicByLabelPreviewsDownloadsAndIsUsed() throws Exception {
        BackgroundMusicActivity music = openMusicFromMaker();
        View root = music.getWindow().getDecorView();
        click(root, "在线音乐");
        com.google.android.material.tabs.TabLayout tabs = music.findViewById(R.id.tabLayout);
        // The two label tabs come from the server, and the second carries that label's name.
        assertEquals(2, tabs.getTabCount());
        assertEquals("抒情", tabs.getTabAt(1).getText().toString());
        // The first label's fragment, whose view model holds the rows shown.
        com.renriria.dubbing.ui.fragment.FragmentOnLineMusicLabel label = (com.renriria.dubbing.ui.fragment.FragmentOnLineMusicLabel)
                ((com.renriria.dubbing.ui.fragment.FragmentOnLineMusic) music.fragments.get(1)).labelFragments.get(0);
        // A row sits two levels above its title. Ticking its box starts a preview on the shared
        // player.
        clickCheckBox((View) find(root, "清晨").getParent().getParent());
        await(() -> PlayerHolder.player.isPlaying());
        // Pull-to-refresh replaces the list. The wait compares by reference, so it ends once the
        // first item is a new object, even if its data is equal.
        Object before = label.viewModel.musicItems.get(0);
        ((app.databinding.OnlineMusicLabelBinding) label.binding).refreshLayout.autoRefresh();
        await(() -> label.viewModel.musicItems.get(0) != before);
        // Refreshed while it played: a tap on its new row plays it again and shows it playing.
        View row = (View) find(root, "清晨").getParent().getParent();
        // Tapping the refreshed row while the old one still plays must restart playback and tick
        // the box. A second tap stops it.
        clickCheckBox(row);
        assertTrue(VoiceJobsTest.findCheckBox(row).isChecked());
        await(() -> PlayerHolder.player.isPlaying());
        clickCheckBox(row);
        assertFalse(PlayerHolder.player.isPlaying());

        // The download is saved as the name plus .mp3 under down/ in the app's external files dir.
        // The row then offers its use button.
        click(row, "下载");
        File file = new File(app.getExternalFilesDir(null), "down/清晨.mp3");
        await(() -> find(row, "使用") != null);
        assertTrue(file.length() > 44);
        click(row, "使用");
        // Use closes the page with 10003 and the downloaded file's path and name.
        assertTrue(music.isFinishing());
        assertEquals(10003, shadowOf(music).getResultCode());
        assertEquals(file.getPath(), shadowOf(music).getResultIntent().getStringExtra("path"));
        assertEquals("清晨", shadowOf(music).getResultIntent().getStringExtra("name"));

        // With the server stopped, a new music page must still show both labels and the refreshed
        // list.
        DubbingServer.stop();
        try {
            // Offline: the labels and the last list fetched (the refreshed one) come from the cache (one key for all labels).
            music = openMusicFromMaker();
            click(music.getWindow().getDecorView(), "在线音乐");
            assertEquals(2, ((com.google.android.material.tabs.TabLayout) music.findViewById(R.id.tabLayout)).getTabCount());
            assertNotNull(find(music.getWindow().getDecorView(), "清晨"));
        } finally {
            // Restarts the server on the configured port even if the offline checks fail, so later
            // tests still reach it.
            DubbingServer.ensureStarted(Integer.getInteger("dubbing.test.port", DubbingServer.DEFAULT_PORT));
        }
    }

    @Test
    public void localMusicImportsFromTheDeviceAndPicksOrDeletes() throws Exception {
        // The import page scans external storage, which needs both storage permissions.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LocalMusicActivity none = Robolectric.buildActivity(LocalMusicActivity.class).setup().get();
        TestSupport.idle();
        // With no audio files on storage yet, the import page toasts that none were found and
        // hides its progress bar.
        assertEquals("没有找到可以使用的背景音乐", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, none.binding.progressBar.getVisibility());
        File song = new File(Environment.getExternalStorageDirectory(), "Music/夏天.wav");
        song.getParentFile().mkdirs();
        // Two WAV files under Music for the import page to find.
        VoiceJobsTest.writeWav(song, 16000, 16000);
        VoiceJobsTest.writeWav(new File(song.getParentFile(), "冬天.wav"), 16000, 16000);
        BackgroundMusicActivity music = openMusicFromMaker();
        click(music.getWindow().getDecorView(), "导入本地音乐");
        Intent importIntent = shadowOf(music).getNextStartedActivity();
        LocalMusicActivity local = Robolectric.buildActivity(LocalMusicActivity.class, importIntent).setup().get();
        // The scan finishes off the main thread, so the test waits until both files are listed.
        await(() -> local.allMusicPaths.size() == 2);
        View localRoot = local.getWindow().getDecorView();
        // A tick in the full list is not carried into the search result, whose rows are other files.
        clickCheckBox((View) find(localRoot, "冬天.wav").getParent());
        // Searching for a character of one name leaves only that file, and its box starts
        // unticked.
        local.binding.searchInput.setText("夏");
        click(localRoot, "搜索");
        assertNotNull(find(localRoot, "夏天.wav"));
        assertEquals(null, find(localRoot, "冬天.wav"));
        assertFalse(VoiceJobsTest.findCheckBox(local.findViewById(R.id.recyclerView)).isChecked());
        // Ticks the only result and confirms; the page returns RESULT_OK with the chosen paths.
        clickCheckBox(local.findViewById(R.id.recyclerView));
        click(localRoot, "刷新");
        assertEquals(Activity.RESULT_OK, shadowOf(local).getResultCode());
        // The music page is handed the import page's result directly. It saves the pick to
        // LOCAL_BACKGROUND_MUSIC and lists it without its extension.
        shadowOf(music).receiveResult(importIntent, Activity.RESULT_OK, shadowOf(local).getResultIntent());
        TestSupport.idle();
        List<LocalMusicBean> saved = SpUtil.getInstance().getList("LOCAL_BACKGROUND_MUSIC", LocalMusicBean.class);
        assertEquals(1, saved.size());
        assertEquals(song.getPath(), saved.get(0).getPath());
        View root = music.getWindow().getDecorView();
        assertNotNull(find(root, "夏天"));

        // The play cover sits beside the title. One tap plays the entry and a second tap stops it.
        View cover = ((View) find(root, "夏天").getParent()).findViewById(R.id.ic_play);
        cover.performClick();
        await(() -> PlayerHolder.player.isPlaying());
        cover.performClick();
        assertFalse(PlayerHolder.player.isPlaying());

        // Tapping the title picks the entry and returns 10003 with its path.
        click(root, "夏天");
        assertEquals(10003, shadowOf(music).getResultCode());
        assertEquals(song.getPath(), shadowOf(music).getResultIntent().getStringExtra("path"));
        // Edit mode: the ticked entry is deleted once the dialog is confirmed.
        click(root, "选择");
        VoiceJobsTest.findCheckBox(((View) find(root, "夏天").getParent())).performClick();
        // In edit mode this button cancels; with an entry ticked it asks to delete, and confirming
        // removes both the row and the saved entry.
        click(root, "取消");
        click(TestSupport.dialogRoot(), "确定");
        assertEquals(null, find(root, "夏天"));
        assertTrue(SpUtil.getInstance().getList("LOCAL_BACKGROUND_MUSIC", LocalMusicBean.class).isEmpty());

        // A picked file whose name has no extension keeps its whole name.
        File bare = new File(song.getParentFile(), "春天");
        // A file with no dot in its name.
        VoiceJobsTest.writeWav(bare, 16000, 16000);
        click(root, "导入本地音乐");
        // Skips the import page by delivering a result whose data list holds the path directly.
        shadowOf(music).receiveResult(shadowOf(music).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("data", new java.util.ArrayList<>(java.util.Arrays.asList(bare.getPath()))));
        TestSupport.idle();
        assertNotNull(find(root, "春天"));

        // Rows scrolled out and reused show the playing state of the entry they now hold.
        click(root, "导入本地音乐");
        // Adds 19 more entries of the same file, 20 rows in all. Scrolling to position 19 and back
        // then reuses the first rows' holders.
        shadowOf(music).receiveResult(shadowOf(music).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("data", new java.util.ArrayList<>(java.util.Collections.nCopies(19, bare.getPath()))));
        TestSupport.idle();
        RecyclerView list = ((app.databinding.FragmentLocalMusicBinding) ((com.renriria.dubbing.ui.fragment.FragmentLocalMusic) music.fragments.get(0)).binding).recyclerView;
        // Row 0 starts playing before the scroll. Afterwards row 0 must show the stop icon and row
        // 1 the start icon.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ic_play).performClick();
        await(() -> PlayerHolder.player.isPlaying());
        for (int position : new int[] {19, 0}) {
            list.scrollToPosition(position);
            // Idling 100 ms lets each scroll and its rebinding finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(R.drawable.ic_play_stop, cover(list, 0));
        assertEquals(R.drawable.ic_play_start, cover(list, 1));
    }

    /**
     * Returns the resource id the play cover's drawable was created from, which tells the playing
     * and stopped icons apart.
     */
    private static int cover(RecyclerView list, int position) {
        View cover = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ic_play);
        return shadowOf(((android.widget.ImageView) cover).getDrawable()).getCreatedFromResId();
    }

    /** The drawable as drawn on a white 18x18 square. */
    private static Bitmap onWhite(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(18, 18, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        // With no drawable the result is the plain white square, which the test uses as its blank
        // reference.
        if (drawable != null) {
            drawable.setBounds(0, 0, 18, 18);
            drawable.draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    /**
     * Native graphics make drawables really render for the pixel comparisons below. Paying with
     * gold is allowed only when the server agrees.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void payCenterPaysWithGoldOnlyWhenTheServerSaysSo() throws Exception {
        String phone = "13800000002";
        // A newly logged-in account, which the page shows with 0 gold.
        VoiceJobsTest.logIn(phone);
        // The export intent describes the work to pay for, and it is reused to open each pay
        // center below.
        Intent export = exportIntent();
        PayCenterActivity pay = Robolectric.buildActivity(PayCenterActivity.class, export).setup().get();
        View root = pay.getWindow().getDecorView();
        List<String> texts = TestSupport.screenTexts(pay);
        // Passing texts.toString() as the message shows the whole screen if the check fails.
        assertTrue(texts.toString(), texts.contains("(账户:0金币)"));
        assertTrue(texts.contains("10元"));
        // The no-gold mark, the unticked box, shows on the white page and unlike the ticked one.
        Bitmap unticked = onWhite(((app.databinding.PayCenterBindingImpl) pay.binding).noCoinImage.getDrawable());
        // The unticked mark must draw something on white and must differ from the ic_1c drawable.
        assertFalse(unticked.sameAs(onWhite(null)));
        assertFalse(unticked.sameAs(onWhite(pay.getDrawable(R.drawable.ic_1c))));
        ((app.databinding.PayCenterBindingImpl) pay.binding).noCoinImage.performClick();
        TestSupport.idle();
        // With 0 gold, choosing gold is refused with a top-up toast.
        assertEquals("金币为0，请先充值", ShadowToast.getTextOfLatestToast());

        // WeChat is not installed and Alipay's stand-in answers unpaid: orders stay unpaid.
        click(root, "立即支付");
        // The default method here is WeChat: it toasts the install message and then a failure,
        // while the server's first order stays at status 0.
        assertTrue(ShadowToast.showedToast("请先安装微信"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("0", DubbingServer.orderStatus(DubbingServer.orderIds().get(0)));
        // With Alipay ticked, a second order is created and also stays at status 0, and no result
        // page opens.
        clickCheckBox(((app.databinding.PayCenterBindingImpl) pay.binding).alipayCheckBox);
        click(root, "立即支付");
        String order = DubbingServer.orderIds().get(1);
        assertEquals("0", DubbingServer.orderStatus(order));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付失败"));
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
        // queryOrder asks the server for the order and opens the result page with pay_status. Each
        // get's default is the opposite of the expected value, so a missing extra fails.
        pay.viewModel.queryOrder(order);
        assertFalse(shadowOf(pay).getNextStartedActivity().getBooleanExtra("pay_status", true));
        DubbingServer.markOrderPaid(order);
        pay.viewModel.queryOrder(order);
        assertTrue(shadowOf(pay).getNextStartedActivity().getBooleanExtra("pay_status", false));

        // The pricing-rules link opens WebActivity at a page on the test server's host.
        click(root, "收费标准");
        Intent web = shadowOf(pay).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("webUrl").startsWith("http://127.0.0.1"));
        ((app.databinding.PayCenterBindingImpl) pay.binding).buyGoldImage.performClick();
        assertEquals(BuyGoldActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());

        // 100 gold: the coin option pays 10 of them; the server refuses when gold ran short meanwhile.
        DubbingServer.setGold(phone, 100);
        // Logging in again refreshes the stored account, so the new page shows 100 gold.
        VoiceJobsTest.logIn(phone);
        pay = Robolectric.buildActivity(PayCenterActivity.class, export).setup().get();
        assertTrue(TestSupport.screenTexts(pay).contains("(账户:100金币)"));
        // Paying with gold takes 10 from 100. The server and LOGIN_BEAN both hold 90, and the work
        // is marked paid with dubIspay 1.
        clickCheckBox(((app.databinding.PayCenterBindingImpl) pay.binding).balanceCheckBox);
        click(pay.getWindow().getDecorView(), "立即支付");
        Intent result = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("pay_status", false));
        assertEquals(90, DubbingServer.gold(phone));
        assertEquals("90", SpUtil.getInstance().get("LOGIN_BEAN", LoginBean.class).getCoins());
        assertTrue(DubbingServer.works(phone).toString().contains("\"dubIspay\":\"1\""));
        Activity page = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
        assertTrue(TestSupport.screenTexts(page).contains("支付成功"));

        // The server now holds 5 gold while the stored account still says 90. The page offers
        // gold, but the server refuses, so the result is a failure and the balance stays 5.
        DubbingServer.setGold(phone, 5);
        pay = Robolectric.buildActivity(PayCenterActivity.class, export).setup().get();
        clickCheckBox(((app.databinding.PayCenterBindingImpl) pay.binding).balanceCheckBox);
        click(pay.getWindow().getDecorView(), "立即支付");
        result = shadowOf(pay).getNextStartedActivity();
        assertFalse(result.getBooleanExtra("pay_status", true));
        assertEquals(5, DubbingServer.gold(phone));
        page = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
        assertTrue(TestSupport.screenTexts(page).contains("支付失败"));
    }

    /** The gold-deduction result page closes on a tap and reports the caller's code with result_status. */
    @Test
    public void goldDeductionResultReportsBackOnATap() {
        // result_code 5 comes back as the page's result code.
        Intent open = new Intent(app, GoldDeductionResultActivity.class).putExtra("result_code", 5);
        GoldDeductionResultActivity page = Robolectric.buildActivity(GoldDeductionResultActivity.class, open).setup().get();
        click(page.getWindow().getDecorView(), "金币抵扣成功");
        assertTrue(page.isFinishing());
        assertEquals(5, shadowOf(page).getResultCode());
        assertTrue(shadowOf(page).getResultIntent().getBooleanExtra("result_status", false));
    }

    /** Hears a text and exports it: the audition saves the work and opens the pay center. */
    private Intent exportIntent() throws Exception {
        // FragmentHome is attached to a bare host with commitNow, so it is in place before the
        // maker opens.
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentHome()).commitNow();
        TestSupport.idle();
        // Export writes the audio to storage, so write permission is granted first.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MakeVoiceActivity maker = VoiceJobsTest.openMaker("你好世界");
        click(maker.getWindow().getDecorView(), "合成试听");
        MakeAuditionActivity audition = Robolectric.buildActivity(MakeAuditionActivity.class, shadowOf(maker).getNextStartedActivity()).setup().get();
        // Tapping the cover plays the audition, and the wait ensures playback has started before
        // exporting.
        audition.binding.coverImage.performClick();
        await(() -> PlayerHolder.player.isPlaying());
        click(audition.getWindow().getDecorView(), "导出音频");
        Intent intent = shadowOf(audition).getNextStartedActivity();
        assertEquals(PayCenterActivity.class.getName(), intent.getComponent().getClassName());
        // content_length is 4, the number of characters in the text given to the maker.
        assertEquals(4, intent.getIntExtra("content_length", 0));
        return intent;
    }
}
