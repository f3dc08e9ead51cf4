/*
 * Single shared holder of one ScreenSupport, reached through INSTANCE; the private constructor
 * blocks other instances.
 */
package app.util.screen;

/**
 * Holds the screen support that the splash asks whether the display has a notch.
 */
public class ScreenManager {

    public static final ScreenManager INSTANCE = new ScreenManager();

    public ScreenSupport screenSupport = new ScreenSupport();

    private ScreenManager() {
    }
}
