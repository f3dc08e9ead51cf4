/*
 * Tests the voice-over maker on Robolectric, from typed text through anchors, speed and tone
 * settings, to the audition screen. There the mixed file is played and seeked, and drafts are
 * saved. Shared helpers support the tests. logIn signs in through LoginViewModel using the SMS
 * code the server issued. openMaker starts the maker with text in its MAKE_VOICE_CONTENT extra.
 * await polls a condition while running the main looper. writeWav writes a short 16-bit PCM WAV
 * file. Most tests click screen text with TestSupport.click, then build the next activity from the
 * intent the previous one started.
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

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.renriria.dubbing.ui.activity.voice.MakeAuditionActivity;
import com.renriria.dubbing.ui.activity.voice.MakeVoiceActivity;
import com.renriria.dubbing.ui.viewModel.LoginViewModel;
import com.wellazo.mybase.http.base.BaseResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.function.BooleanSupplier;

import app.audio.player.PlayerHolder;
import app.dubbing.audio.GsonUtil;
import app.dubbing.voice.task.SaveAuditionObserver;
import server.DubbingServer;

/** Making a voice-over: the maker, its dialogs, examples, drafts and the audition. */
@RunWith(TestSupport.Runner.class)
public class VoiceJobsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // Rebuilds the shared state and scheduler hooks before each test.
        TestSupport.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    /** Signs in the way a user does: the server's SMS code, then the app's login call. */
    static void logIn(String phone) {
        LoginViewModel login = new LoginViewModel(RuntimeEnvironment.getApplication());
        login.phone.set(phone);
        // Firing the send-code action makes the server record a code for this phone, which
        // lastSmsCode then reads back. The agreement flag must be set before the login fires. The
        // final idle delivers whatever the login posts.
        login.onSendCodeClick.fire();
        login.code.set(DubbingServer.lastSmsCode(phone));
        login.agreed.set(true);
        login.onLoginClick.fire();
        TestSupport.idle();
    }

    static MakeVoiceActivity openMaker(String text) {
        // The text arrives through the MAKE_VOICE_CONTENT extra. An empty string opens an empty
        // editor.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakeVoiceActivity.class).putExtra("MAKE_VOICE_CONTENT", text);
        MakeVoiceActivity maker = Robolectric.buildActivity(MakeVoiceActivity.class, intent).setup().get();
        TestSupport.idle();
        return maker;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 1000 times with 10 ms sleeps, about 10 seconds, and runs the main looper
        // each round. If the condition is still false afterwards, the final assertTrue fails the
        // test.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            TestSupport.idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void makerShowsTextAndAnchorsCountsClearsAndAppendsPause() {
        MakeVoiceActivity maker = openMaker("你好");
        View root = maker.getWindow().getDecorView();
        assertEquals("你好", maker.binding.inputEdit.getText().toString());
        // The counter shows the editor length out of 4000: 2 for "你好", then 3 after the pause adds
        // a comma, then 0 after clearing.
        assertTrue(TestSupport.screenTexts(maker).contains("字数: 2/4000"));
        RecyclerView anchors = maker.binding.recyclerList;
        // A RecyclerView binds its rows only during layout, so it is measured and laid out at 1000
        // by 200 before its item texts can be found.
        anchors.measure(0, 0);
        anchors.layout(0, 0, 1000, 200);
        assertNotNull(find(anchors, "小美"));
        click(anchors, "小强");
        // Clicking the second anchor selects index 1 alone, and its code becomes "xiaofeng".
        assertEquals("xiaofeng", maker.viewModel.anchorCode);
        assertTrue(maker.viewModel.anchors.get(1).selected.get());
        assertFalse(maker.viewModel.anchors.get(0).selected.get());

        click(root, "插入停顿");
        assertEquals("你好,", maker.binding.inputEdit.getText().toString());
        assertTrue(TestSupport.screenTexts(maker).contains("字数: 3/4000"));
        click(root, "清空");
        assertEquals("", maker.binding.inputEdit.getText().toString());
        assertTrue(TestSupport.screenTexts(maker).contains("字数: 0/4000"));
    }

    @Test
    public void speedAndIntonationReachTheAudition() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MakeVoiceActivity maker = openMaker("你好");
        View root = maker.getWindow().getDecorView();
        click(root, "语速");
        // Picking a speed closes the dialog and puts the chosen label on the maker screen.
        click(dialogRoot(), "1.2X");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(TestSupport.screenTexts(maker).contains("1.2X"));

        click(root, "语调");
        View panel = dialogRoot();
        // The pitch value is clicked twice and the gender once. Together with the volume bars at
        // 70 and 40, these settings shape the extras sent to the audition.
        panel.findViewById(R.id.tv_pitch_value).performClick();
        panel.findViewById(R.id.tv_pitch_value).performClick();
        panel.findViewById(R.id.tv_gender).performClick();
        ((SeekBar) panel.findViewById(R.id.tv_volume_voice)).setProgress(70);
        ((SeekBar) panel.findViewById(R.id.tv_volume_music)).setProgress(40);

        click(root, "合成试听");
        Intent audition = shadowOf(maker).getNextStartedActivity();
        assertEquals(MakeAuditionActivity.class.getName(), audition.getComponent().getClassName());
        // The started intent carries speakingRate 80, textTime 2000, musicTime 1 and the two
        // volumes unchanged.
        assertEquals(80, audition.getIntExtra("speakingRate", 0));
        assertEquals(2000, audition.getIntExtra("textTime", 0));
        assertEquals(1, audition.getIntExtra("musicTime", 0));
        assertEquals(70, audition.getIntExtra("anchorVolume", 0));
        assertEquals(40, audition.getIntExtra("resultBarBackgroundVolume", 0));
        MakeAuditionActivity screen = Robolectric.buildActivity(MakeAuditionActivity.class, audition).setup().get();
        // The audition screen is built from that same intent. Each expected volume string equals
        // the progress divided by 50: 70 gives 1.4, and 40 gives 0.8.
        assertEquals("1.4", screen.viewModel.mainVolume.get());
        assertEquals("0.8", screen.viewModel.bgmVolume.get());
        assertEquals("2000", screen.viewModel.textTime.get());
    }

    @Test
    public void auditionSynthesizesMixesAndPlaysWithSeek() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Every data source the shadow player opens reports a 3000 ms duration, so the audition's
        // duration text must read 00:03.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        MakeVoiceActivity maker = openMaker("");
        View root = maker.getWindow().getDecorView();
        click(root, "合成试听");
        // With no text, the audition is refused with a toast and no activity is started.
        assertEquals("请输入需要合成的内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(maker).getNextStartedActivity());

        File music = new File(app.getFilesDir(), "bg.wav");
        // At 16000 Hz, 8000 samples make 0.5 seconds of audio, or 16000 data bytes after the
        // 44-byte header.
        writeWav(music, 16000, 8000);
        maker.binding.inputEdit.setText("今天天气很好");
        click(root, "背景音乐");
        Intent pick = shadowOf(maker).getNextStartedActivity();
        // The picker result comes back with request code 10003 and extras for the path and the
        // display name. The name then reappears in the audition intent.
        shadowOf(maker).receiveResult(pick, 10003, new Intent().putExtra("path", music.getPath()).putExtra("name", "轻音乐"));
        click(root, "合成试听");
        Intent intent = shadowOf(maker).getNextStartedActivity();
        assertEquals("轻音乐", intent.getStringExtra("backgroundMusicName"));
        // No anchor was clicked, so the first anchor's code, "xiaoyan", is sent.
        assertEquals("xiaoyan", intent.getStringExtra("anchorCode"));

        MakeAuditionActivity audition = Robolectric.buildActivity(MakeAuditionActivity.class, intent).setup().get();
        // Clicking the cover image starts synthesis, mixing and playback. await keeps running the
        // looper until the shared player reports that it is playing.
        audition.binding.coverImage.performClick();
        await(() -> PlayerHolder.player.isPlaying());
        File mixed = new File(audition.viewModel.watermarkPath.get());
        // The mixed file must be larger than a 44-byte header plus 32000 data bytes, which is
        // twice the background file's data. It must also start with a RIFF header.
        assertTrue(mixed.length() > 44 + 2 * 16000);
        assertEquals("RIFF", new String(java.nio.file.Files.readAllBytes(mixed.toPath()), 0, 4, "US-ASCII"));
        await(() -> "00:03".equals(audition.binding.durationText.getText().toString()));
        SeekBar bar = audition.findViewById(R.id.progress);
        // Setting the bar's progress does not seek on its own. The seek happens in
        // onStopTrackingTouch, so the listener is called directly, just as it is when a drag ends.
        bar.setProgress(1500);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        TestSupport.idle();
        assertTrue(PlayerHolder.player.getCurrentPosition() >= 1500);
        await(() -> MakeAuditionActivity.timeText.getText().toString().startsWith("00:0"));
        // A second click on the cover pauses playback.
        audition.binding.coverImage.performClick();
        assertFalse(PlayerHolder.player.isPlaying());

        // The server refuses the file save with an answer that carries no data.
        new SaveAuditionObserver(audition.viewModel, true).onNext(GsonUtil.fromJson("{\"status\":{\"errCd\":\"1005\"}}", BaseResponse.class));
        TestSupport.idle();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void examplesByCategoryPlayAndOpenTheMaker() throws Exception {
        // FragmentHome is hosted in a plain FragmentActivity, so the test needs no MainActivity.
        // commitNow attaches the fragment before the category text is searched.
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.renriria.dubbing.ui.fragment.FragmentHome()).commitNow();
        TestSupport.idle();
        click(host.getWindow().getDecorView(), "广告促销");
        Intent open = shadowOf(host).getNextStartedActivity();
        com.renriria.dubbing.ui.activity.voice.TextExampleActivity examples = Robolectric.buildActivity(com.renriria.dubbing.ui.activity.voice.TextExampleActivity.class, open).setup().get();
        TestSupport.idle();
        com.google.android.material.tabs.TabLayout tabs = examples.binding.tabLayout;
        // The examples screen shows three category tabs, and the second one reads "节日祝福".
        assertEquals(3, tabs.getTabCount());
        assertEquals("节日祝福", tabs.getTabAt(1).getText().toString());
        View page = examples.getWindow().getDecorView();
        assertNotNull(find(page, "超市促销"));
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The row is the title's grandparent. The first visible CheckBox inside it is the play
        // toggle.
        View row = (View) find(page, "超市促销").getParent().getParent();
        clickCheckBox(row);
        assertTrue(PlayerHolder.player.isPlaying());
        click(page, "使用文案");
        Intent maker = shadowOf(examples).getNextStartedActivity();
        assertEquals(MakeVoiceActivity.class.getName(), maker.getComponent().getClassName());
        // "使用文案" opens the maker, with the full example text in MAKE_VOICE_CONTENT.
        assertEquals("本店全场商品八折优惠，欢迎新老顾客光临！", maker.getStringExtra("MAKE_VOICE_CONTENT"));

        // The server is stopped, and a new examples screen must still list the same entry. The
        // finally block restarts the server on the port saved in dubbing.test.port, or
        // DEFAULT_PORT, so later tests still reach it.
        DubbingServer.stop();
        try {
            examples = Robolectric.buildActivity(com.renriria.dubbing.ui.activity.voice.TextExampleActivity.class, open).setup().get();
            TestSupport.idle();
            assertNotNull(find(examples.getWindow().getDecorView(), "超市促销"));
        } finally {
            DubbingServer.ensureStarted(Integer.getInteger("dubbing.test.port", DubbingServer.DEFAULT_PORT));
        }
    }

    @Test
    public void leavingWithTextAsksToSaveADraft() {
        MakeVoiceActivity maker = openMaker("草稿内容一二三四五");
        // actionViews[0] is the view clicked later to leave the screen once the user is logged in.
        View back = ((app.databinding.ActivityMakeDubbingBindingImpl) maker.binding).actionViews[0];
        // The system back key asks as the arrow does.
        maker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        maker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestSupport.idle();
        // When the user is not logged in, saving a draft opens LoginOneKeyActivity instead of
        // saving. The dialog stays open, and cancelling it leaves the maker running.
        click(dialogRoot(), "保存草稿");
        assertEquals(com.renriria.dubbing.ui.activity.LoginOneKeyActivity.class.getName(),
                shadowOf(maker).getNextStartedActivity().getComponent().getClassName());
        click(dialogRoot(), "取消");
        assertFalse(maker.isFinishing());

        logIn("13800000001");
        back.performClick();
        TestSupport.idle();
        click(dialogRoot(), "保存草稿");
        // Once logged in, the draft is stored on the server under this phone. Its title is the
        // first eight of the nine characters of the text.
        assertTrue(DubbingServer.drafts("13800000001").toString().contains("\"draftTitle\":\"草稿内容一二三四\""));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A separately hosted FragmentDraftBox loads the user's drafts and must list the new
        // title.
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.renriria.dubbing.ui.fragment.FragmentDraftBox()).commitNow();
        TestSupport.idle();
        assertNotNull(find(host.getWindow().getDecorView(), "草稿内容一二三四"));

        back.performClick();
        TestSupport.idle();
        // Choosing to exit without saving finishes the maker.
        click(dialogRoot(), "不保存直接退出");
        assertTrue(maker.isFinishing());
    }

    /** CheckBoxes bound through CheckedChangeListener react only when pressed. */
    static void clickCheckBox(View root) {
        android.widget.CheckBox box = findCheckBox(root);
        // Marking the box as pressed before the click makes a listener that checks isPressed treat
        // the change as the user's own.
        box.setPressed(true);
        box.performClick();
        TestSupport.idle();
    }

    /**
     * Returns the first visible CheckBox found depth-first, or null. Unlike TestSupport.find, it
     * still searches inside hidden ViewGroups, and only the box's own visibility counts.
     */
    static android.widget.CheckBox findCheckBox(View v) {
        if (v instanceof android.widget.CheckBox && v.getVisibility() == View.VISIBLE) {
            return (android.widget.CheckBox) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.CheckBox found = findCheckBox(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void writeWav(File file, int rate, int samples) throws Exception {
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // Writes a canonical 44-byte little-endian header followed by the samples. The RIFF
            // size is 36 plus the data length. The fmt fields give PCM (1), mono (1), the sample
            // rate, a byte rate of rate times 2, a block size of 2 and 16 bits per sample. The
            // data length is samples times 2: for example, 8000 samples give 16000 bytes and a
            // 16044-byte file.
            java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                    .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                    .put("data".getBytes()).putInt(samples * 2);
            for (int i = 0; i < samples; i++) {
                // The samples form a sine wave with amplitude 3000 and a period of about 63
                // samples (2π × 10).
                b.putShort((short) (3000 * Math.sin(i / 10.0)));
            }
            out.write(b.array());
        }
    }
}
