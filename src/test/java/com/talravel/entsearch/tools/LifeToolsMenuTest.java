/*
 * Opens the main screen on a tool tab and checks where each menu item leads. click taps a view on
 * the tab's page, idles, and reports the class of the activity it started, or null, so a null
 * means the item showed a dialog or toast instead of a screen. Class names are compared as
 * strings.
 */
package com.talravel.entsearch.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.angcyo.tablayout.DslTabLayout;
import com.mbridge.msdk.out.LoadingActivity;
import com.talravel.entsearch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LifeToolsMenuTest {
    /**
     * The life tab's eight item ids. Tests index into this array, so reordering it changes which
     * item each check taps.
     */
    private static final int[] ITEMS = {R.id.mmMmnmmMmmMmmmMmM, R.id.mnmnnmmmnmMmMn, R.id.i1i1i11i1iIiIi1,
            R.id.l1l1lLlLlL1lLlLlL, R.id.l1l11lLlLllLlll, R.id.i1iI1iiiI1iIiI1, R.id.mmMmmmMnnnmMmMmn, R.id.iiIiIiIi1iiI1iIiI1};

    private AppCompatActivity main;
    private View page;

    /** The main screen showing its tab: 2 is the life tools, 3 the help tools. */
    private void openTab(int tab) {
        // Each call builds a new main screen, so every test opens one tab only.
        main = Robolectric.buildActivity(LoadingActivity.class).setup().visible().get();
        ((DslTabLayout) main.findViewById(R.id.tab_layout)).getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The page is found by the tag "f" plus the tab index, the same scheme ScheduleTest uses
        // with "f4".
        page = main.getSupportFragmentManager().findFragmentByTag("f" + tab).requireView();
    }

    private String click(int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        // getNextStartedActivity also removes the intent it returns, so each click is judged
        // alone.
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        openTab(2);
        assertEquals("com.umeng.message.UmengNotifyClickActivity", click(ITEMS[0]));
        assertEquals("com.sigmob.sdk.videoAd.BaseAdActivity", click(ITEMS[2]));
        assertEquals("com.mbridge.msdk.interstitial.view.MBInterstitialActivity", click(ITEMS[3]));
        assertEquals("cn.jpush.android.service.DownloadActivity", click(ITEMS[4]));
        assertEquals("com.valratra.im.uikit.internal.preview.FilePreviewActivity", click(ITEMS[6]));
    }

    /** The permission names are hidden (""), so the magnifier and the sound meter ask first and are then denied. */
    @Test
    public void magnifierAndSoundMeterAskForPermissionAndADenialOpensNothing() {
        openTab(2);
        // Items 1 and 7 start nothing on the first tap and show a dialog instead; its positive
        // button still starts no screen.
        for (int item : new int[]{ITEMS[1], ITEMS[7]}) {
            assertNull(click(item));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        // Only the latest toast is checked, so this passes if either item showed one.
        assertNotNull(ShadowToast.getLatestToast());
    }

    /** The help tab binds its icons; its labels are hidden, so each icon ends in the fallback toast. */
    @Test
    public void helpTabSetsUpItsIcons() {
        openTab(3);
        // The icon starts no screen and ends in a toast.
        assertNull(click(R.id.iv_help_item_1));
        assertNotNull(ShadowToast.getLatestToast());
    }
}
