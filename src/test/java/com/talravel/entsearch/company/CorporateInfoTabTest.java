/*
 * Checks that the main screen's company tab sends each of its entries to the right screen, and
 * that the knowledge detail receives its name and category. Each started intent is taken from the
 * shadow activity's queue right after the action that fired it, so every check pairs with its own
 * click.
 */
package com.talravel.entsearch.company;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.service.JNotifyActivity;
import cn.melvono.service.JTransitActivity;

import com.huawei.openalliance.ad.activity.PPSNotificationActivity;
import com.mbridge.msdk.activity.DomainMBCommonActivity;
import com.mbridge.msdk.out.LoadingActivity;
import com.talravel.entsearch.R;
import com.valratra.im.uikit.internal.preview.combineV2.CombinePreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.XorStringDecoder;

/** The company tab (the main screen's first page): its entries, and the knowledge detail. */
@RunWith(RobolectricTestRunner.class)
public class CorporateInfoTabTest {

    /**
     * Clicks the view and returns the intent that click started. It gives null when the click
     * started nothing, and the caller then fails at getComponent.
     */
    private static Intent clicked(Activity main, int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theTabsEntriesOpenTheirScreens() {
        Activity main = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Idled so the tab's page is attached before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        EditText box = main.findViewById(R.id.search_input);
        // The keyword is padded with spaces; the tab trims it before passing it on, so the next
        // screen gets bluepeak.
        box.setText(" bluepeak ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent typed = shadowOf(main).getNextStartedActivity();
        assertEquals(CombinePreviewActivity.class.getName(), typed.getComponent().getClassName());
        assertEquals("bluepeak", typed.getStringExtra(""));

        // Tapping the entry without typing opens the same screen with an empty keyword.
        Intent plain = clicked(main, R.id.combine_preview_layout);
        assertEquals(CombinePreviewActivity.class.getName(), plain.getComponent().getClassName());
        assertEquals("", plain.getStringExtra(""));
        assertEquals(PPSNotificationActivity.class.getName(), clicked(main, R.id.pps_notification_layout).getComponent().getClassName());
        assertEquals(JNotifyActivity.class.getName(), clicked(main, R.id.j_notify_layout).getComponent().getClassName());
        assertEquals(JTransitActivity.class.getName(), clicked(main, R.id.j_transit_layout).getComponent().getClassName());
    }

    @Test
    public void theKnowledgeDetailOpensWithItsExtras() {
        Activity main = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        String name = "Company law";
        // Starts the detail through the companion's start helper, with a category computed by
        // XorStringDecoder's classify. The assertions below show that for this name both extras
        // hold the name.
        DomainMBCommonActivity.Companion.start(main, name, XorStringDecoder.Companion.classify(name));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(name, started.getStringExtra(DomainMBCommonActivity.EXTRA_NAME));
        assertEquals(name, started.getStringExtra(DomainMBCommonActivity.EXTRA_CATEGORY));

        // The started intent is reused to build the detail, and its title must show the name.
        Activity detail = Robolectric.buildActivity(DomainMBCommonActivity.class, started).setup().get();
        assertEquals(name, ((TextView) detail.findViewById(R.id.knowledge_title)).getText().toString());
    }
}
