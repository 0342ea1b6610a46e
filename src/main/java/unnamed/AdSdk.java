/*
 * Remembers a context on the first init call only, and loads the ad settings at that point.
 */
package unnamed;

import android.content.Context;

/** Starts the ad SDK once per process, before the first ad is preloaded. */
public final class AdSdk {
    private static Context appContext;

    private AdSdk() {
    }

    /**
     * Synchronized so two first calls can't both pass the null check.
     */
    public static synchronized void init(Context context) {
        if (appContext == null) {
            // The application context is preferred, so an Activity passed in is not held for the
            // life of the process.
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            AdConfigProvider.INSTANCE.refresh();
        }
    }
}
