/*
 * Holds the ad type currently in force and reads each type's placement from the preferences file
 * that AdConfigProvider loads the type from.
 */
package unnamed;

import android.content.Context;

/** The ad settings in force: which kind of ad to preload (1 = rewarded video, else interstitial) and each kind's placement. */
public final class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();
    static final String PREFS = "ad_config";
    static final String AD_TYPE = "ad_type";
    static final String PLACEMENT = "placement_";
    /**
     * Written by AdConfigProvider.refresh and read by any thread; volatile makes the latest write
     * visible without locking.
     */
    volatile int adType;

    private AdConfig() {
    }

    public int getAdType() {
        return adType;
    }

    public String getPlacementId(Context context, int adType) {
        // The key is the prefix plus the type number, for example placement_1 for type 1; a
        // missing key gives the default passed here.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(PLACEMENT + adType, "");
    }
}
