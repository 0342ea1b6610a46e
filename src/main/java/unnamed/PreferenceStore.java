/*
 * Reads and writes a few app settings in one private SharedPreferences file through a single
 * shared instance. Every accessor calls prefs(), which looks the file up again from the context
 * App.appHolder gives, so that context must be set before any setting is touched. Writes use
 * apply(), which updates memory at once and disk later.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.talravel.entsearch.init.App;

/** The app's settings, kept in SharedPreferences of the application context. */
public final class PreferenceStore {
    private static final PreferenceStore instance = new PreferenceStore();
    private static final String PREFS = "app_settings";
    private static final String OFFLINE_MODE = "offline_mode";
    private static final String PRIVACY_ACCEPTED = "privacy_accepted";
    private static final String DEVICE_NAME = "device_name";

    private PreferenceStore() {
    }

    public static PreferenceStore getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        // MODE_PRIVATE limits the file to this app.
        return App.appHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public Boolean isOfflineMode() {
        // Returns false when the key was never written.
        return prefs().getBoolean(OFFLINE_MODE, false);
    }

    public void setOfflineMode(boolean offline) {
        prefs().edit().putBoolean(OFFLINE_MODE, offline).apply();
    }

    public void setPrivacyAccepted(boolean accepted) {
        prefs().edit().putBoolean(PRIVACY_ACCEPTED, accepted).apply();
    }

    public String getDeviceName() {
        // Returns an empty string, never null, when no name was stored.
        return prefs().getString(DEVICE_NAME, "");
    }

    public void setLongIfAbsent(String key, Long value) {
        SharedPreferences prefs = prefs();
        // An existing value is kept, so two calls with different values leave the first one
        // stored.
        if (!prefs.contains(key)) {
            prefs.edit().putLong(key, value).apply();
        }
    }
}
