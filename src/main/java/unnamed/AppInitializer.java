/*
 * Two static hooks called with the App: one initialises the utility library, the other creates the
 * notification channel.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.talravel.entsearch.init.App;

/** App-wide set-up of what the screens rely on. */
public final class AppInitializer {
    private AppInitializer() {
    }

    /** utilcode (PermissionUtils on the tool menus) needs the Application. */
    public static void init(App app) {
        Utils.init(app);
    }

    /** The notification channel the app's notices are posted on. */
    public static void prepare(App app) {
        NotificationHelper.createChannel(app);
    }
}
