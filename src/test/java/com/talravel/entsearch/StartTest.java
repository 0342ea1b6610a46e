/*
 * Follows the launch path end to end: resolves the launcher activity, clicks both links in its
 * agreement text, waits for it to move on to the main screen, and clicks every tab. Each started
 * activity is taken from Robolectric's queue and built by hand. The main screen's pager and tab
 * layout must agree on seven pages.
 */
package com.talravel.entsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.mbridge.msdk.activity.MBCommonActivity;
import com.mbridge.msdk.out.LoadingActivity;
import com.mbridge.msdk.reward.player.MBRewardVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The start path: the launcher's start screen, its two links, then the main screen: seven tabs, each showing its page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherStartScreenGoesOnToMainScreenWithTabs() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0).activityInfo.name;
        Activity start = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup().get();

        Spanned text = (Spanned) ((TextView) start.findViewById(R.id.start_agreement)).getText();
        // links holds the agreement text's clickable spans, and each of the first two must queue
        // an intent to its own document screen.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(start.findViewById(R.id.start_agreement));
        assertEquals(MBRewardVideoActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        links[1].onClick(start.findViewById(R.id.start_agreement));
        assertEquals(MBCommonActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        Intent next = null;
        // The start screen moves on after a delay. Up to 100 rounds each advance the main looper
        // by 100 ms (10 seconds of looper time in all) and sleep 20 ms for background work,
        // stopping at the first started intent.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(start).getNextStartedActivity();
        }
        assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        // The main screen is built from the very intent the start screen sent, so anything that
        // intent carries reaches it.
        AppCompatActivity main = Robolectric.buildActivity(LoadingActivity.class, next).setup().visible().get();
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        DslTabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(7, pager.getAdapter().getItemCount());
        assertEquals(7, tabs.getChildCount());
        // Clicking from last to first makes every click change the page, including tab 0, which is
        // already current when the screen opens.
        for (int i = tabs.getChildCount() - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // ViewPager2 tags its page fragments "f" plus the position, so each click must have
            // created that page's fragment with its view.
            assertNotNull(main.getSupportFragmentManager().findFragmentByTag("f" + i).getView());
        }
    }
}
