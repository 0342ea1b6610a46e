package com.talravel.entsearch.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.talravel.entsearch.R;
import com.talravel.entsearch.ui.main.fragment.HelpFragment;
import com.talravel.entsearch.ui.main.fragment.LifeAssistantFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LifeToolsMenuTest {
    private static final int[] ITEMS = {R.id.mmMmnmmMmmMmmmMmM, R.id.mnmnnmmmnmMmMn, R.id.i1i1i11i1iIiIi1,
            R.id.l1l1lLlLlL1lLlLlL, R.id.l1l11lLlLllLlll, R.id.i1iI1iiiI1iIiI1, R.id.mmMmmmMnnnmMmMmn, R.id.iiIiIiIi1iiI1iIiI1};

    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    private static String click(AppCompatActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        AppCompatActivity activity = host(new LifeAssistantFragment());
        assertEquals("com.umeng.message.UmengNotifyClickActivity", click(activity, ITEMS[0]));
        assertEquals("com.sigmob.sdk.videoAd.BaseAdActivity", click(activity, ITEMS[2]));
        assertEquals("com.mbridge.msdk.interstitial.view.MBInterstitialActivity", click(activity, ITEMS[3]));
        assertEquals("cn.jpush.android.service.DownloadActivity", click(activity, ITEMS[4]));
        assertEquals("com.valratra.im.uikit.internal.preview.FilePreviewActivity", click(activity, ITEMS[6]));
    }

    /** The permission names are hidden (""), so the magnifier and the sound meter ask first and are then denied. */
    @Test
    public void magnifierAndSoundMeterAskForPermissionAndADenialOpensNothing() {
        AppCompatActivity activity = host(new LifeAssistantFragment());
        for (int item : new int[]{ITEMS[1], ITEMS[7]}) {
            assertNull(click(activity, item));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        assertNotNull(ShadowToast.getLatestToast());
    }

    /** The help tab binds its icons; its labels are hidden, so each icon ends in the fallback toast. */
    @Test
    public void helpTabSetsUpItsIcons() {
        AppCompatActivity activity = host(new HelpFragment());
        assertNull(click(activity, R.id.iv_help_item_1));
        assertNotNull(ShadowToast.getLatestToast());
    }
}
