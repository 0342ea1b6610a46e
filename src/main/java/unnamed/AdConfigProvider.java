/*
 * Copies the stored ad type into AdConfig. init keeps the Application and loads the type right
 * away; later refresh calls reload it.
 */
package unnamed;

import android.content.Context;

import com.talravel.entsearch.init.App;

/** Loads the ad settings (AdConfig) from the app's preferences: at start, and again after an ad was shown. */
public final class AdConfigProvider {
    public static final AdConfigProvider INSTANCE = new AdConfigProvider();
    public static final AdConfigProvider instance = INSTANCE;
    /**
     * Set by init. Until then refresh falls back to the context held by App.appHolder.
     */
    private Context context;

    private AdConfigProvider() {
    }

    public void init(App app) {
        // Stored before refresh so that refresh reads the Application just passed in.
        context = app;
        refresh();
    }

    public void refresh() {
        Context ctx = context != null ? context : App.appHolder.getContext();
        // An unset key gives 0, which AdConfig treats as the interstitial type.
        AdConfig.INSTANCE.adType = ctx.getSharedPreferences(AdConfig.PREFS, Context.MODE_PRIVATE).getInt(AdConfig.AD_TYPE, 0);
    }
}
