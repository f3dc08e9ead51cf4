/*
 * Single-method callback through which the player reports each new PlayState.
 */
package audioplayer;

import audioplayer.state.PlayState;

/**
 * Told about every state change of the shared AudioPlayer, on the main thread.
 */
public interface PlayStateListener {
    void onStateChanged(PlayState playState);
}
