package unnamed;

import android.content.res.Resources;

/** dp to pixels on this device's screen. */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    /**
     * Uses the system density and rounds: 10 dp at density 2.75 is 27.5, so 28.
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
