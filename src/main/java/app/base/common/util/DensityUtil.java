/*
 * Rounds dp times the system density to the nearest pixel: 3 dp at density 2.75 gives 8.
 */
package app.base.common.util;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to pixels with the screen density.
 */
public class DensityUtil {

    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
