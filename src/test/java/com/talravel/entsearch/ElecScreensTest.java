/*
 * Drives the power tab of the main screen: adding a record through the records screen and its
 * form, refusing a blank amount, and opening the appliance table and a guide page. Nothing
 * launches by itself: each intent is taken from Robolectric's started-activity queue and built
 * into the next screen by start. start first checks that the intent names the expected class.
 */
package com.talravel.entsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.angcyo.tablayout.DslTabLayout;
import com.mbridge.msdk.out.LoadingActivity;
import com.talravel.entsearch.entity.ElecGuideItem;
import com.talravel.entsearch.ui.main.adapter.ElecGuideAdapter;
import com.umeng.socialize.douyin.DYCallbackActivity;
import com.umeng.socialize.editorpage.ShareActivity;
import com.xiaomi.mipush.sdk.NotificationClickedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import unnamed.RecordStore;

@RunWith(RobolectricTestRunner.class)
public class ElecScreensTest {

    /** The main screen with its power tab open; the tab's page is the fragment tagged "f1". */
    private static View elecPage(AppCompatActivity host) {
        ((DslTabLayout) host.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        // Running the queued tab switch lets the pager create the page fragment; without it
        // findFragmentByTag returns null.
        shadowOf(Looper.getMainLooper()).idle();
        return host.getSupportFragmentManager().findFragmentByTag("f1").requireView();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Fails at once when the previous screen sent the intent to another class, instead of
        // building the wrong screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The pickers' choices, which the empty option list and date pattern keep from being made in the dialogs. */
    private static NotificationClickedActivity addForm(Intent intent, String amount) {
        NotificationClickedActivity form = start(NotificationClickedActivity.class, intent);
        form.selectedOption = "Home meter";
        form.selectedDate = "2024-05";
        ((EditText) form.findViewById(R.id.llLllLlLll1lL11l)).setText(amount);
        ((EditText) form.findViewById(R.id.oOOOOoOOoOOooOOoOoO)).setText("120");
        // Saving runs the form's checks straight away, so callers can read isFinishing and toasts
        // right after this returns.
        form.findViewById(R.id.nnNnNnnNnNnnnNmnNnN).performClick();
        return form;
    }

    @Test
    public void recordAddedFromTheRecordsScreenShowsInItsList() {
        LoadingActivity host = start(LoadingActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class));
        // The tab's records entry queues an intent on the host, which start then turns into the
        // records screen.
        elecPage(host).findViewById(R.id.oOoOooOOOOOOoO).performClick();
        AMapPermissionActivity records = start(AMapPermissionActivity.class, shadowOf(host).getNextStartedActivity());
        RecyclerView list = records.findViewById(R.id.rv_records);
        assertEquals(0, list.getAdapter().getItemCount());

        records.findViewById(R.id.btn_add_record).performClick();
        ShadowActivity.IntentForResult add = shadowOf(records).getNextStartedActivityForResult();
        NotificationClickedActivity form = addForm(add.intent, "35.5");
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // Robolectric does not pass the form's result back by itself, so it is delivered by hand
        // with the add intent; idle then lets the list reload to one item.
        shadowOf(records).receiveResult(add.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        // Measuring and laying out the list at 480 by 800 makes the RecyclerView bind and attach
        // its rows, so child 0 is the first record's row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals("Home meter", ((TextView) row.findViewById(R.id.tv_unit)).getText().toString());
        assertEquals("2024-05", ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("35.5", ((TextView) row.findViewById(R.id.tv_amount)).getText().toString());
    }

    @Test
    public void recordWithAnEmptyAmountIsRefused() {
        // The amount is a single space, so the form must treat a whitespace-only amount as empty:
        // it stays open, shows one toast and stores nothing.
        NotificationClickedActivity form = addForm(new Intent(RuntimeEnvironment.getApplication(), NotificationClickedActivity.class), " ");
        assertFalse(form.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(RecordStore.INSTANCE.getRecords(form, "").isEmpty());
    }

    @Test
    public void applianceTableAndGuidePageOpen() {
        LoadingActivity host = start(LoadingActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class));
        View elec = elecPage(host);
        elec.findViewById(R.id.i1111iIiIi11iIiI).performClick();
        DYCallbackActivity table = start(DYCallbackActivity.class, shadowOf(host).getNextStartedActivity());
        // Compares references, so the table's RecyclerView must use the activity's own adapter
        // field.
        assertTrue(((RecyclerView) table.findViewById(R.id.mnmmMmnnmMnmmm)).getAdapter() == table.adapter);

        RecyclerView guides = elec.findViewById(R.id.l1lL11lLllLlLl);
        ((ElecGuideAdapter) guides.getAdapter()).setList(Collections.singletonList(new ElecGuideItem(
                "Saving power", R.drawable.i1iiiIiIiIiIiIiIiIiIiI, "tips", "https://example.org/guide")));
        // The guide list is filled by hand with one item, then laid out so its row exists to
        // click.
        guides.measure(0, 0);
        guides.layout(0, 0, 480, 800);
        // Clicking the row queues the guide page's intent on the host, and the page must load the
        // item's link.
        guides.getChildAt(0).performClick();
        ShareActivity page = start(ShareActivity.class, shadowOf(host).getNextStartedActivity());
        // The web_page container holds the WebView as its first child; the shadow records the last
        // URL loaded into it.
        WebView web = (WebView) ((android.view.ViewGroup) page.findViewById(R.id.web_page)).getChildAt(0);
        assertEquals("https://example.org/guide", shadowOf(web).getLastLoadedUrl());
    }
}
