/*
 * Writes every ad event as one info-level log line under a single tag.
 */
package unnamed;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;

/** Records an ad event (the ad, when there is one, its placement and the event's names) in the log. */
public final class ActionLauncher {
    private static final String TAG = "AdEvent";

    private ActionLauncher() {
    }

    public static void track(ATAdInfo adInfo, String placementId, String event, String detail) {
        // Fields are joined by spaces, and a null argument prints as "null"; the ad's own
        // placement is added in parentheses only when adInfo is non-null.
        Log.i(TAG, placementId + " " + event + " " + detail + (adInfo == null ? "" : " (" + adInfo.getPlacementId() + ")"));
    }
}
