// Stand-in for the iFlytek MSC speech SDK's SpeechSynthesizer (not on Maven Central). It does not
// speak: synthesizeToUri writes raw PCM (s16le, mono, 16000 Hz) whose length follows the text and
// the "speed" parameter (about 4 characters a second at speed 50), a tone scaled by "volume", then
// reports session, buffer, progress and completion to the listener, in that order, on the main
// thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    public static final int SAMPLE_RATE = 16000;
    /** Returned by synthesizeToUri when there is nothing to say. */
    public static final int ERROR_EMPTY_TEXT = 20009;
    /** Reported through onCompleted when the PCM file cannot be written. */
    public static final int ERROR_FILE_WRITE = 20010;

    private final Map<String, String> params = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int session;

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.handler.post(() -> listener.onInit(0));
        }
        return synthesizer;
    }

    /** A null key or value for "params" clears every parameter. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            params.clear();
        } else if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    public int synthesizeToUri(String text, String path, final SynthesizerListener listener) {
        if (text == null || text.trim().isEmpty()) {
            return ERROR_EMPTY_TEXT;
        }
        final int id = ++session;
        final byte[] pcm = pcm(text, intParam("speed", 50), intParam("volume", 50));
        boolean written = write(path, pcm);
        final boolean notifyData = "1".equals(params.get("tts_data_notify"));
        final int length = text.length();
        post(id, () -> {
            Bundle session = new Bundle();
            session.putString("session_id", "local-" + id);
            listener.onEvent(20001, 0, 0, session);
        });
        if (!written) {
            post(id, () -> listener.onCompleted(new SpeechError(ERROR_FILE_WRITE)));
            return 0;
        }
        if (notifyData) {
            post(id, () -> {
                Bundle data = new Bundle();
                data.putByteArray("buffer", pcm);
                listener.onEvent(21001, 0, 0, data);
            });
        }
        // Buffer progress is reported once, already at 100 percent, whereas the iFlytek SDK
        // reports it step by step as synthesis goes on.
        post(id, () -> listener.onBufferProgress(100, 0, length, null));
        post(id, () -> listener.onCompleted(null));
        return 0;
    }

    /** Callbacks of the running session that have not been delivered yet are dropped. */
    public void stopSpeaking() {
        session++;
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }

    private void post(final int id, final Runnable callback) {
        handler.post(() -> {
            if (id == session) {
                callback.run();
            }
        });
    }

    private int intParam(String key, int fallback) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A 440 Hz tone: length / (4 chars per second * speed / 50), at least 300 ms. */
    static byte[] pcm(String text, int speed, int volume) {
        double charsPerSecond = 4.0 * Math.max(speed, 1) / 50.0;
        int millis = Math.max(300, (int) (text.length() * 1000 / charsPerSecond));
        int samples = SAMPLE_RATE * millis / 1000;
        double amplitude = 32767 * Math.min(Math.max(volume, 0), 100) / 100.0 * 0.5;
        byte[] out = new byte[samples * 2];
        for (int i = 0; i < samples; i++) {
            short s = (short) (amplitude * Math.sin(2 * Math.PI * 440 * i / SAMPLE_RATE));
            out[2 * i] = (byte) s;
            out[2 * i + 1] = (byte) (s >> 8);
        }
        return out;
    }

    private static boolean write(String path, byte[] pcm) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(pcm);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
