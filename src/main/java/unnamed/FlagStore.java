/*
 * Named boolean flags in a private preferences file: a flag reads false until setFlag stores true,
 * and nothing here clears one again.
 */
package unnamed;

import android.content.Context;

/** The app's once-set flags (such as "startup consented"), kept in SharedPreferences. */
public final class FlagStore {
    public static final FlagStore INSTANCE = new FlagStore();
    private static final String PREFS = "app_flags";

    private FlagStore() {
    }

    public boolean hasFlag(Context context, String name) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(name, false);
    }

    public void setFlag(Context context, String name) {
        // apply saves in the background, yet hasFlag sees the change immediately.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(name, true).apply();
    }
}
