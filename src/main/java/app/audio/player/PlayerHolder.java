/*
 * Built once when the class loads, and the final field means callers never see it replaced.
 */
package app.audio.player;

import app.audio.player.core.AudioPlayer;

/**
 * The one audio player the whole app shares, so starting a sound anywhere stops the previous one.
 */
public class PlayerHolder {
    public static final AudioPlayer player = new AudioPlayer();
}
