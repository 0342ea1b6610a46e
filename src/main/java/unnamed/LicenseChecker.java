/*
 * isSupported ignores the context and answers false, so any path that needs a licence never runs.
 */
package unnamed;

import android.content.Context;

/** The app's licence check. No licence can be had here: it always answers not licensed. */
public final class LicenseChecker {
    private LicenseChecker() {
    }

    public static boolean isSupported(Context context) {
        return false;
    }
}
