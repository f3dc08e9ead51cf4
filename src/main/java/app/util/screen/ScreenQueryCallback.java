/*
 * Connects a screen-support query to its caller: the boolean answer is written into the given
 * Info, which then goes to the result callback.
 */
package app.util.screen;

/**
 * Takes the answer of the manager's screen support into the given info and hands it on to the
 * result callback; the manager itself keeps nothing of it.
 */
public class ScreenQueryCallback {

    private final ScreenSupport.Info info;
    private final ScreenSupport.ResultCallback resultCallback;

    public ScreenQueryCallback(ScreenManager screenManager, ScreenSupport.Info info, ScreenSupport.ResultCallback resultCallback) {
        this.info = info;
        this.resultCallback = resultCallback;
    }

    public void onQueried(boolean notchAvailable) {
        info.available = notchAvailable;
        // Info is filled before onResult runs, so the callback always sees this answer, and it
        // receives the same Info object it passed in.
        resultCallback.onResult(info);
    }
}
