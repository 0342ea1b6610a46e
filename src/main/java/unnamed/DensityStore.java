/*
 * Stores one float under a fixed key in a private preferences file; loadScale falls back to 1 when
 * nothing was saved.
 */
package unnamed;

import android.content.Context;

/** Keeps the user's font scale (1 = the system's size) in the app's preferences for FontScaler and FontScaleHelper. */
public final class DensityStore {
    private static final String PREFS = "font_scale";
    private static final String KEY = "scale";

    private DensityStore() {
    }

    public static float loadScale(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getFloat(KEY, 1.0F);
    }

    public static void saveScale(Context context, float scale) {
        // apply writes to disk in the background, but a following loadScale already sees the new
        // value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putFloat(KEY, scale).apply();
    }
}
