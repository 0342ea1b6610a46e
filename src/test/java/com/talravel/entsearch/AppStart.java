/*
 * Finds the launcher activity through the package manager rather than by class, starts it, and
 * lets queued main-thread work run for a configurable time. It then renders the window's decor
 * view to a PNG and prints every visible non-empty text, depth first. printTexts only reads views.
 */
package com.talravel.entsearch;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The start command (README): runs the app as its host would. Robolectric creates the manifest's
 * Application; this starts the manifest's MAIN/LAUNCHER activity, idles the main looper, saves the
 * screen to target/start.png and prints the visible texts. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // Gives a clear message instead of an index error on the empty list below.
        assertFalse("the manifest names no MAIN/LAUNCHER activity", found.isEmpty());
        // The launch intent is made explicit for the resolved class, so the activity receives it
        // the way a launcher sends it.
        launch.setClassName(pkg, found.get(0).activityInfo.name);
        Class<? extends Activity> screen = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().visible().get();
        // The idle time comes from the system property start.seconds and is one second when it is
        // unset; with -Dstart.seconds=5, posts delayed up to five seconds also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("start.seconds", 1)));
        Activity shown = activity;
        // Only the first activity started from the launch screen is named; the picture and texts
        // stay those of the launch screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("app: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("screen: " + shown.getClass().getName() + (next == null ? "" : " (starts " + next.getComponent() + ")"));
        View root = shown.getWindow().getDecorView();
        // A view that was never laid out has a width or height of 0, and createBitmap rejects a
        // zero size, so each side is at least one pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved: " + png.getAbsolutePath());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A hidden or gone view skips its whole subtree, so texts inside an invisible container
        // are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
