/*
 * Turns MediaPlayer's asynchronous prepare, completion and error callbacks into PlayState events
 * for every entry in listeners, in insertion order. The prepared flag gates each call that
 * MediaPlayer rejects before preparation. position holds the last known playhead for when the
 * player cannot be asked. Because the progress timer polls from its own thread, the getters copy
 * mediaPlayer to a local and catch IllegalStateException.
 */
package app.audio.player.core;

import android.media.MediaPlayer;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.log.core.LogUtil;
import audioplayer.PlayStateListener;
import audioplayer.state.PlayState;

/**
 * Plays one file or URL at a time through a MediaPlayer and tells every registered listener about
 * each state change. After release the next play builds a new MediaPlayer.
 */
public class AudioPlayer {
    /**
     * Putting an existing key replaces that listener but keeps its place; LinkedHashMap makes
     * notification order follow insertion order.
     */
    public final Map<String, PlayStateListener> listeners = new LinkedHashMap<>();
    public Timer progressTimer;
    public MediaPlayer mediaPlayer;
    public boolean prepared;
    /** Last position sampled by the progress timer, in ms. */
    public volatile int position;

    /**
     * Samples the position every intervalMs while playing; daemon keeps the timer from holding the
     * process alive.
     */
    public void startProgressTimer(int intervalMs, boolean daemon) {
        // Cancelling the old timer first ends its thread, so repeated calls leave exactly one
        // sampler running.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        progressTimer = new Timer(daemon);
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (isPlaying()) {
                    position = getCurrentPosition();
                }
            }
        }, 0, intervalMs);
    }

    /** Starts path (a file or a URL) from the beginning; PLAYING is reported once it sounds. */
    public void play(String path) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            // reset() returns a reused player to the idle state, which setDataSource requires.
            mediaPlayer.reset();
        }
        prepared = false;
        position = 0;
        final MediaPlayer player = mediaPlayer;
        // Until this callback runs, prepared stays false, so pause, stop and seek are ignored and
        // getDuration returns 0.
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            notifyState(PlayState.PLAYING);
        });
        player.setOnCompletionListener(mp -> notifyState(PlayState.COMPLETED));
        player.setOnErrorListener((mp, what, extra) -> {
            LogUtil.log("play error " + what + "/" + extra);
            prepared = false;
            notifyState(PlayState.ERROR);
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            LogUtil.log("play failed: " + e);
            prepared = false;
            notifyState(PlayState.ERROR);
        }
    }

    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
            notifyState(PlayState.PAUSED);
        }
    }

    public void stop() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.stop();
            prepared = false;
            notifyState(PlayState.STOPPED);
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            // Read before release clears it, so STOPPED is reported only if a source had been
            // prepared.
            boolean wasPrepared = prepared;
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
            if (wasPrepared) {
                notifyState(PlayState.STOPPED);
            }
        }
    }

    public boolean isPlaying() {
        MediaPlayer player = mediaPlayer;
        try {
            return player != null && prepared && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** In ms; 0 before the source is prepared. */
    public int getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
    }

    /** In ms; safe from the timer threads that poll it. */
    public int getCurrentPosition() {
        // Once prepared, the live position is read. Otherwise, or on an illegal state, the last
        // timer sample or seek target is returned, for example 0 right after play.
        MediaPlayer player = mediaPlayer;
        try {
            return player != null && prepared ? player.getCurrentPosition() : position;
        } catch (IllegalStateException e) {
            return position;
        }
    }

    /** exact asks for the closest frame rather than the nearest key frame, where supported. */
    public void seekTo(int positionMs, boolean exact) {
        if (mediaPlayer != null && prepared) {
            // SEEK_CLOSEST exists from API 26; older devices fall back to the default seek mode.
            if (exact && Build.VERSION.SDK_INT >= 26) {
                mediaPlayer.seekTo(positionMs, MediaPlayer.SEEK_CLOSEST);
            } else {
                mediaPlayer.seekTo(positionMs);
            }
            // Updated at once so getCurrentPosition's fallback shows the target before the timer
            // samples again.
            position = positionMs;
        }
    }

    private void notifyState(String state) {
        PlayState playState = new PlayState(state);
        // Iterating a copy lets a listener add or remove listeners during its callback without
        // ConcurrentModificationException.
        for (PlayStateListener listener : listeners.values().toArray(new PlayStateListener[0])) {
            listener.onStateChanged(playState);
        }
    }
}
