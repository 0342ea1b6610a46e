/*
 * Keeps one process-wide Context for the start screen's helpers, set by init. The application
 * context is stored whenever the passed context can supply one; otherwise the passed context
 * itself is kept.
 */
package unnamed;

import android.content.Context;

/** Holds the application context for the start screen's helpers once App's services run. */
public final class PopWinHelper {
    private static Context appContext;

    private PopWinHelper() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
