/*
 * Keeps a running count in its own preferences file and returns the updated count.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Counts the ads shown, in the app's preferences. */
public final class AdShowCounter {
    public static final AdShowCounter INSTANCE = new AdShowCounter();
    private static final String PREFS = "ad_counter";
    private static final String KEY = "shown";

    private AdShowCounter() {
    }

    public int incrementCounter(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // An unset key counts as 0, so the first call returns 1.
        int count = prefs.getInt(KEY, 0) + 1;
        // apply writes in the background, but the value returned is already the new count.
        prefs.edit().putInt(KEY, count).apply();
        return count;
    }
}
