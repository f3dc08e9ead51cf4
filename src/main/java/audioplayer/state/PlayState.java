/*
 * Immutable wrapper around one of the five string constants that name a player state.
 */
package audioplayer.state;

/**
 * One player state: PLAYING, PAUSED, COMPLETED, STOPPED or ERROR.
 */
public class PlayState {
    public static final String PLAYING = "PLAYING";
    public static final String PAUSED = "PAUSED";
    public static final String COMPLETED = "COMPLETED";
    public static final String STOPPED = "STOPPED";
    public static final String ERROR = "ERROR";

    /**
     * Compare with equals against the constants; the constructor does not check that the value is
     * one of them.
     */
    public final String state;

    public PlayState(String state) {
        this.state = state;
    }
}
