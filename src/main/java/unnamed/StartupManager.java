/*
 * Stores the elapsed-realtime clock reading in a shared singleton once App's start has finished.
 */
package unnamed;

import android.os.SystemClock;

import com.talravel.entsearch.init.App;

/** Marks the end of App's start in this process (App.onCreate's last step, on either branch). */
public final class StartupManager {
    public static final StartupManager INSTANCE = new StartupManager();
    private volatile long startedAt;

    private StartupManager() {
    }

    public void init(App app) {
        // elapsedRealtime is monotonic and keeps counting through deep sleep, so the stamp is
        // unaffected by wall-clock changes. The field is volatile, so other threads see the new
        // value.
        startedAt = SystemClock.elapsedRealtime();
    }
}
