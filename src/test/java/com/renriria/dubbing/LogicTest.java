package com.renriria.dubbing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.renriria.dubbing.bean.request.BaseRequest;
import com.renriria.dubbing.bean.request.GetCodeInfo;
import com.renriria.dubbing.bean.request.RequestInfo;
import com.renriria.dubbing.ui.viewModel.LoginViewModel;
import com.renriria.dubbing.ui.viewModel.voice.PayCenterViewModel;
import com.wellazo.mybase.http.base.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.audio.player.PlayerHolder;
import app.audio.player.core.AudioPlayer;
import app.dubbing.audio.AudioMixer;
import app.dubbing.audio.GsonUtil;
import app.ffmpeg.FfmpegTask;
import app.net.HttpUtils;
import app.network.api.HttpRepository;
import app.util.result.ResultCallback;
import common.binding.BindingAdapters;
import server.DubbingServer;

/** The rules the jobs rest on: input checks, the shared prefs, mixing and the audio player. */
@RunWith(TestSupport.Runner.class)
public class LogicTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    @Test
    public void inputChecksDecidePhoneEmptyAndNumeric() {
        assertTrue(BindingAdapters.isPhoneNumber("13800138000"));
        for (String bad : new String[]{null, "", "1380013800", "138001380001", "23800138000", "1380013800a", " 13800138000"}) {
            assertFalse(bad, BindingAdapters.isPhoneNumber(bad));
        }
        assertTrue(BindingAdapters.isEmpty(null) && BindingAdapters.isEmpty(""));
        assertFalse(BindingAdapters.isEmpty(" ") || BindingAdapters.isNotEmpty(""));
        assertTrue(BindingAdapters.isNotEmpty("a") && BindingAdapters.isNotEmpty(Arrays.asList(1)));
        assertFalse(BindingAdapters.isNotEmpty((List<?>) null) || BindingAdapters.isNotEmpty(Collections.emptyList()));
        assertTrue(BindingAdapters.isNumeric("0") && BindingAdapters.isNumeric("120"));
        for (String bad : new String[]{null, "", "-1", "1.5", "12a", " 1"}) {
            assertFalse(bad, BindingAdapters.isNumeric(bad));
        }
    }

    /** The login observer writes USER_INFO and LOGIN_BEAN; the request envelope and the pay center read them. */
    @Test
    public void sessionStoredByTheLoginIsReadByItsOtherCallers() {
        String phone = "13900139000";
        HttpRepository repo = HttpRepository.getInstance();
        String json = GsonUtil.toJson(new BaseRequest<>(new RequestInfo(app, new UserInfo("", "", "")), new GetCodeInfo(phone)));
        assertTrue(repo.apiService.getVerifyCode(HttpUtils.encryptedBody(json)).blockingFirst().isSuccess());
        assertNull(new RequestInfo(app).getUserInfo());
        assertNull(new PayCenterViewModel(app).priceList);

        LoginViewModel login = new LoginViewModel(app);
        login.phone.set(phone);
        login.code.set(DubbingServer.lastSmsCode(phone));
        login.agreed.set(true);
        login.onLoginClick.fire();
        TestSupport.idle();

        UserInfo user = new RequestInfo(app).getUserInfo();
        assertNotNull(user);
        assertEquals(phone, user.getUserName());
        assertFalse(user.getToken().isEmpty());
        assertEquals(2, new PayCenterViewModel(app).priceList.size());
    }

    private static File wav(File file, short[] samples) throws Exception {
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * samples.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + 2 * samples.length).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(2 * samples.length);
        for (short s : samples) {
            b.putShort(s);
        }
        Files.write(file.toPath(), b.array());
        return file;
    }

    private static short[] samples(File file) throws Exception {
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        short[] out = new short[(b.capacity() - 44) / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = b.getShort(44 + 2 * i);
        }
        return out;
    }

    /** The watermark mix: voice at 0.9 plus the looped asset at 0.5, amix halving, one second of padding. */
    @Test
    public void mixingTaskSumsBothFilesWithTheirVolumes() throws Exception {
        short[] voice = new short[8000];
        for (int i = 0; i < voice.length; i++) {
            voice[i] = (short) (i * 7 % 20000 - 10000);
        }
        File in = wav(new File(app.getCacheDir(), "voice.wav"), voice);
        File out = new File(app.getCacheDir(), "mixed.mp3");
        String[] result = new String[2];
        AudioMixer.mixAudio(app, in.getPath(), out.getPath(), new ResultCallback<String>() {
            @Override
            public void result(String path) {
                result[0] = path;
            }

            @Override
            public void onError(String error) {
                result[1] = error;
            }
        }, new FfmpegTask());
        for (int i = 0; i < 1000 && result[0] == null && result[1] == null; i++) {
            Thread.sleep(10);
            TestSupport.idle();
        }
        assertNull(result[1]);
        assertEquals(out.getPath(), result[0]);

        short[] asset = samples(new File(app.getFilesDir(), "peiyin.mp3"));
        short[] mixed = samples(out);
        assertEquals(voice.length + 16000, mixed.length);
        for (int i = 0; i < mixed.length; i++) {
            float expected = ((i < voice.length ? 0.9f * voice[i] : 0) + 0.5f * asset[i % asset.length]) / 2;
            assertEquals("sample " + i, expected, mixed[i], 1.01f);
        }
    }

    @Test
    public void playerReportsPlayPauseCompletionAndStop() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AudioPlayer player = PlayerHolder.player;
        List<String> states = new ArrayList<>();
        player.listeners.put("test", state -> states.add(state.state));
        try {
            player.play("/sdcard/a.mp3");
            TestSupport.idle();
            assertTrue(player.isPlaying());
            assertEquals(1000, player.getDuration());
            player.pause();
            assertFalse(player.isPlaying());

            player.play("/sdcard/b.mp3");
            TestSupport.idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            assertFalse(player.isPlaying());
            player.stop();

            player.release();
            player.play("/sdcard/a.mp3");
            TestSupport.idle();
            assertTrue(player.isPlaying());
            assertEquals(Arrays.asList("PLAYING", "PAUSED", "PLAYING", "COMPLETED", "STOPPED", "PLAYING"), states);
        } finally {
            player.listeners.remove("test");
            player.release();
        }
    }
}
