/*
 * Covers the mine tab of the main screen, the About screen and two local document pages.
 * assertOpens clicks an entry and takes the next intent from the source activity's queue, so each
 * check uses up exactly one started intent, in order. The document test opens the loaded asset
 * file itself and matches its heading against the activity title.
 */
package com.talravel.entsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.angcyo.tablayout.DslTabLayout;
import com.mbridge.msdk.activity.MBCommonActivity;
import com.mbridge.msdk.out.LoadingActivity;
import com.mbridge.msdk.reward.player.MBRewardVideoActivity;
import com.talravel.entsearch.views.CustomWebView;
import com.valratra.im.uikit.base.BaseActivity;
import com.valratra.im.uikit.internal.preview.ImagePreviewActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
/** The mine tab, the About screen and the document pages. */
public class MineScreensTest {
    private static void assertOpens(Activity from, View entry, Class<?> screen) {
        // A click that starts nothing leaves next null, and the check fails on getComponent.
        entry.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void minePageShowsUserIdAndAvatarAndItsEntriesOpenTheirScreens() throws Exception {
        LoadingActivity host = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        ((DslTabLayout) host.findViewById(R.id.tab_layout)).getChildAt(6).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View root = host.getSupportFragmentManager().findFragmentByTag("f6").requireView();
        String userId = ((TextView) root.findViewById(R.id.l1ll1lL1lLll11l)).getText().toString();
        // The id text may start with non-digits and must end in 8 to 10 digits: "ID:12345678"
        // matches, "ID:1234567" does not.
        assertTrue(userId, userId.matches("\\D*\\d{8,10}"));
        ImageView avatar = root.findViewById(R.id.oOoOoOOOoooOOoOO);
        // Glide loads off the main thread, so this polls up to 200 times, sleeping 10 ms and
        // running main-looper tasks each time (about two seconds at most) until the image is set.
        for (int i = 0; i < 200 && avatar.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("Glide set no avatar", avatar.getDrawable());

        assertOpens(host, root.findViewById(R.id.mmMmMmmMmMmMnmmn), ImagePreviewActivity.class);
        assertOpens(host, root.findViewById(R.id.oOOoooOooOOoooOOoo), BaseActivity.class);
        assertOpens(host, root.findViewById(R.id.llLlllLlLl11llLlL), MBCommonActivity.class);
        assertOpens(host, root.findViewById(R.id.oOOOoooOOOoOooOooO), MBRewardVideoActivity.class);
        // Two different entries lead to the same document screen.
        assertOpens(host, root.findViewById(R.id.oOOOooOOooOooOoOoOoOo), MBCommonActivity.class);

        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class).setup().get();
        // The preview's content view holds the image as its first child, and clicking the image
        // must close the screen.
        ImageView shown = (ImageView) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull(shown.getDrawable());
        shown.performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsEntriesAndGoesUp() {
        BaseActivity about = Robolectric.buildActivity(BaseActivity.class).setup().get();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.version_text)).getText().toString());
        assertOpens(about, about.findViewById(R.id.reward_video_entry), MBRewardVideoActivity.class);
        assertOpens(about, about.findViewById(R.id.common_entry), MBCommonActivity.class);
        // Only the chooser action is checked; the chooser wraps the intent being shared.
        about.findViewById(R.id.chooser_entry).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(about).getNextStartedActivity().getAction());

        Toolbar toolbar = about.findViewById(R.id.toolbar);
        // The toolbar's up button is an ImageButton child, so every ImageButton child is clicked,
        // and going up must finish the About screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(about.isFinishing());
    }

    @Test
    public void documentPagesLoadTheirLocalPage() throws Exception {
        // Both document screens put a CustomWebView first in the content view, with the WebView as
        // its first child.
        for (Class<? extends Activity> page : java.util.List.of(MBRewardVideoActivity.class, MBCommonActivity.class)) {
            Activity activity = Robolectric.buildActivity(page).setup().get();
            CustomWebView view = (CustomWebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            String url = shadowOf((WebView) view.getChildAt(0)).getLastLoadedUrl();
            assertTrue(url, url.startsWith("file:///android_asset/"));
            try (InputStream in = activity.getAssets().open(url.substring("file:///android_asset/".length()))) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // The page must carry the activity's title as its h1, which ties each screen to
                // its own document.
                assertTrue(html, html.contains("<h1>" + activity.getTitle() + "</h1>"));
            }
        }
    }
}
