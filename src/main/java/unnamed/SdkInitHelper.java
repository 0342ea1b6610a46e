/*
 * Hands the activity to AdSdk.init so the ad SDK is set up before that activity loads an ad.
 */
package unnamed;

import android.app.Activity;

/** Starts the ad SDK before an ad is loaded for an activity ({@link AdSdk}, once per process). */
public final class SdkInitHelper {
    private SdkInitHelper() {
    }

    public static void init(Activity activity) {
        AdSdk.init(activity);
    }
}
