/*
 * Starts the ad SDK with the application object through AdSdk.init, as one step of app start-up.
 */
package unnamed;

import com.talravel.entsearch.init.App;

/** Starts the SDKs the app uses once crash reporting is on (App.onCreate, main process). */
public final class SdkBootstrap {
    private SdkBootstrap() {
    }

    public static void init(App app) {
        AdSdk.init(app);
    }
}
