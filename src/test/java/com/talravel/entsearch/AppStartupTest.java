/*
 * Checks App's start-up inside Robolectric's application. The first test waits for the first run
 * to set its flag. The second then builds fresh App objects on the same base context to take the
 * flagged branch, once in the main process and once in a ":remote" process. App.launchIntent and
 * App.appHolder are static, so they carry over between runs and are reset by hand.
 */
package com.talravel.entsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebViewFactory;

import com.mbridge.msdk.out.LoadingActivity;
import com.mbridge.msdk.pluginFramework.PluginService;
import com.talravel.entsearch.init.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import unnamed.FlagStore;

/** App's two start branches: the first run (no flag yet) and a later run (flag set). */
@RunWith(RobolectricTestRunner.class)
public class AppStartupTest {
    // the flag's name is a hidden string in App, so it is ""
    private static final String FLAG = "";

    /**
     * Polls at most 100 times, each time running main-looper tasks due in the next 50 ms and
     * sleeping 20 ms for background threads: about 5 seconds of looper time and 2 seconds of real
     * time.
     */
    private static Application firstRun() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100 && !FlagStore.INSTANCE.hasFlag(app, FLAG); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return app;
    }

    @Test
    public void firstRunReportsActivationThenSetsTheFlagAndStartsServices() throws Exception {
        Application app = firstRun();
        assertTrue(FlagStore.INSTANCE.hasFlag(app, FLAG));
        assertEquals(LoadingActivity.class.getName(), App.appHolder.getLaunchIntent().getComponent().getClassName());
        assertEquals(PluginService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void laterRunTakesTheFlaggedBranchInOnCreate() throws Exception {
        Application app = firstRun();
        shadowOf(app).clearStartedServices();
        // Clearing the static intent shows that attaching a later App does not set it again.
        App.launchIntent = null;
        App later = new App();
        // The framework does not create this App, so it gets its base context by hand before
        // onCreate.
        later.attachBaseContext(app.getBaseContext());
        assertNull(App.launchIntent);
        // ProcessHelper asks getSystemService("") (a hidden service name) for the processes: null, so it throws
        assertThrows(NullPointerException.class, later::onCreate);
        // The service queue was cleared above, so the service checked here was started by the
        // later onCreate before it threw.
        assertEquals(LoadingActivity.class.getName(), App.appHolder.getLaunchIntent().getComponent().getClassName());
        assertEquals(PluginService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // in another process of the app: its WebView data are kept apart, and nothing else starts there
        ShadowApplication.setProcessName(app.getPackageName() + ":remote");
        App.launchIntent = null;
        App other = new App();
        other.attachBaseContext(app.getBaseContext());
        // In the remote process, onCreate returns normally and sets the WebView data suffix to the
        // full process name.
        other.onCreate();
        assertEquals(app.getPackageName() + ":remote", ReflectionHelpers.callStaticMethod(WebViewFactory.class, "getDataDirectorySuffix"));
        assertNull(App.launchIntent);
    }
}
