/*
 * Drives the company search, change-record, shareholder and legal-person screens under Robolectric
 * against a local CompanyServer started for each test. setUp points ServiceFactory at that server
 * through a system property and installs a new EntSearchRepository, so a test's requests reach
 * only its own server; tearDown stops it and clears the property. Answers arrive off the main
 * thread, so the tests poll with await, which idles the main looper until a view shows the result.
 * They then tap the first row and build the next screen from the intent that tap fired.
 */
package com.talravel.entsearch.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.InstrumentedActivity;
import cn.jpush.android.service.BActivity;
import cn.jpush.android.service.JNotifyActivity;
import cn.melvono.service.JTransitActivity;

import com.google.gson.Gson;
import com.huawei.openalliance.ad.activity.PPSNotificationActivity;
import com.nex3z.flowlayout.FlowLayout;
import com.talravel.entsearch.R;
import com.talravel.entsearch.entity.CompanyBasicInfo;
import com.valratra.im.uikit.chatlist.ChatListActivity;
import com.valratra.im.uikit.internal.preview.combineV2.CombinePreviewActivity;

import companyserver.CompanyServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.EntSearchRepository;
import unnamed.ServiceFactory;

/** The company screens' jobs against the stand-in company server; hidden extra keys are "" on both sides. */
@RunWith(RobolectricTestRunner.class)
public class CompanyScreensTest {
    /**
     * Reassigned in the middle of the retry test, so tearDown always stops the newest server.
     */
    private CompanyServer server;

    @Before
    public void setUp() throws Exception {
        // Started before useServer so that its base URL exists when the property is set.
        server = CompanyServer.start(0);
        useServer(server.getBaseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared so a later test class does not inherit this server's URL.
        System.clearProperty(ServiceFactory.BASE_URL_PROPERTY);
    }

    /**
     * The repository is replaced on every call, not only the property; the retry test calls this
     * again after restarting the server and relies on the next request using the new URL.
     */
    static void useServer(String baseUrl) {
        System.setProperty(ServiceFactory.BASE_URL_PROPERTY, baseUrl);
        EntSearchRepository.setInstance(new EntSearchRepository());
    }

    /** Idles the main looper until the answer from the server has been shown. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for up to 10 seconds. Each pass idles the main looper before checking,
        // so callbacks posted by the background request run before the condition is read.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
        }
        // Reached only after the deadline, so a screen that never shows its answer fails here
        // instead of hanging the run.
        throw new AssertionError("no answer shown");
    }

    static CompanyBasicInfo company(String name) {
        // Builds the entity through Gson from JSON that holds only a name, leaving every other
        // field at its default. The name is pasted in unescaped, so it must not contain quotes or
        // backslashes.
        return new Gson().fromJson("{\"name\": \"" + name + "\"}", CompanyBasicInfo.class);
    }

    static int count(Activity a, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(list)).getAdapter();
        // A list with no adapter yet counts as empty, so await can poll before the first answer
        // has set one.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types the keyword, presses the IME search key and waits for the list. */
    static void search(Activity a, int edit, int list, String keyword) throws InterruptedException {
        EditText box = a.findViewById(edit);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for any row at all, not an exact count; callers check the count themselves
        // afterwards.
        await(() -> count(a, list) > 0);
    }

    /** Taps the list's first row and gives the intent it started. */
    static Intent openFirst(Activity a, int list) {
        // Idles first so the list has laid out and bound row 0; findViewHolderForAdapterPosition
        // gives null for a row that is not bound.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees only
        // starts that happened since the last one.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void keywordSearchOpensTheChangeRecords() throws Exception {
        // The keyword search screen is JNotifyActivity. Searching for riverstone must give exactly
        // one company, and its row opens ChatListActivity with the whole company as a serializable
        // extra.
        Activity search = Robolectric.buildActivity(JNotifyActivity.class).setup().get();
        search(search, R.id.et_search, R.id.rv_company, "riverstone");
        assertEquals(1, count(search, R.id.rv_company));
        Intent next = openFirst(search, R.id.rv_company);
        assertEquals(ChatListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Riverstone Software Co., Ltd.", ((CompanyBasicInfo) next.getSerializableExtra("")).getCompanyName());

        // The intent fired by the search row is passed on unchanged, so the records screen reads
        // the same extra the row wrote and loads three change records for it.
        Activity records = Robolectric.buildActivity(ChatListActivity.class, next).setup().get();
        await(() -> count(records, R.id.oOoOooOOoOOoOoOOoOoO) == 3);
        assertEquals("Riverstone Software Co., Ltd.", text(records, R.id.i11iiIiIii1iIiI1));
    }

    @Test
    public void aCompanyWithoutChangeRecordsShowsTheEmptyState() throws Exception {
        // Built without going through the search, to show that the records screen depends only on
        // the extra it is given.
        Intent intent = new Intent().putExtra("", company("Greenfield Foods Co., Ltd."));
        Activity records = Robolectric.buildActivity(ChatListActivity.class, intent).setup().get();
        View empty = records.findViewById(R.id.llLlLlL1llL11llL);
        // The empty view is awaited first and the count checked after, so a list that simply has
        // not loaded yet cannot pass by looking empty.
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, count(records, R.id.oOoOooOOoOOoOoOOoOoO));
    }

    @Test
    public void emptyKeywordIsRefused() {
        Activity search = Robolectric.buildActivity(JNotifyActivity.class).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        // Spaces alone count as an empty keyword: one toast is shown and the list stays without
        // rows.
        box.setText("   ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A single idle is enough because no request goes out; await would only time out here.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(0, count(search, R.id.rv_company));
    }

    @Test
    public void shareholderSearchOpensTheShareholders() throws Exception {
        // JTransitActivity is the shareholder search; its first row opens BActivity, which loads
        // two shareholders.
        Activity search = Robolectric.buildActivity(JTransitActivity.class).setup().get();
        search(search, R.id.mnnmnnmMnmMnnmM, R.id.l1lllL1lllLlL1l, "harbor lane");
        Intent next = openFirst(search, R.id.l1lllL1lllLlL1l);
        assertEquals(BActivity.class.getName(), next.getComponent().getClassName());

        Activity shareholders = Robolectric.buildActivity(BActivity.class, next).setup().get();
        await(() -> count(shareholders, R.id.shareholder_list) == 2);
        assertEquals("Harbor Lane Logistics Co., Ltd.", text(shareholders, R.id.shareholder_company));
    }

    @Test
    public void shareholdersShowAnErrorWithRetry() throws Exception {
        // The server is stopped but its URL stays installed, so the screen's request fails and the
        // retry view appears.
        server.stop();
        useServer(server.getBaseUrl());
        Intent intent = new Intent().putExtra(BActivity.EXTRA_COMPANY, company("Bluepeak Electric Co., Ltd."));
        Activity shareholders = Robolectric.buildActivity(BActivity.class, intent).setup().get();
        View retry = shareholders.findViewById(R.id.shareholder_retry);
        await(() -> retry.getVisibility() == View.VISIBLE);

        // A new server is started and installed before the tap, so the retried request goes to the
        // live one.
        server = CompanyServer.start(0);
        useServer(server.getBaseUrl());
        retry.performClick();
        await(() -> count(shareholders, R.id.shareholder_list) == 2);
        // Once the data has loaded, the state view is gone again.
        assertEquals(View.GONE, shareholders.findViewById(R.id.shareholder_state).getVisibility());
    }

    @Test
    public void legalPersonSearchOpensTheCompanyRecord() throws Exception {
        // PPSNotificationActivity searches by legal person; its first row opens
        // InstrumentedActivity, which shows both the company and the person's name.
        Activity search = Robolectric.buildActivity(PPSNotificationActivity.class).setup().get();
        search(search, R.id.mnnmnnmMnmMnnmM, R.id.l1lllL1lllLlL1l, "Zhang Min");
        Intent next = openFirst(search, R.id.l1lllL1lllLlL1l);
        assertEquals(InstrumentedActivity.class.getName(), next.getComponent().getClassName());

        Activity record = Robolectric.buildActivity(InstrumentedActivity.class, next).setup().get();
        await(() -> record.findViewById(R.id.oOooOOOooooOoOoOoO).getVisibility() == View.VISIBLE);
        assertEquals("Riverstone Software Co., Ltd.", text(record, R.id.i11iiIiIii1iIiI1));
        assertEquals("Zhang Min", text(record, R.id.mmMmmMnmMmMmmMm));
    }

    @Test
    public void companyRecordKeepsWhatItWasGivenWhenTheServerFails() throws Exception {
        // With no server to answer, the record screen keeps the name from its extra, leaves
        // R.id.mmMnmnnnmMmMmMmMn gone and shows exactly one toast.
        server.stop();
        useServer(server.getBaseUrl());
        Intent intent = new Intent().putExtra("", company("Bluepeak Electric Co., Ltd."));
        Activity record = Robolectric.buildActivity(InstrumentedActivity.class, intent).setup().get();
        await(() -> record.findViewById(R.id.oOooOOOooooOoOoOoO).getVisibility() == View.VISIBLE);
        assertEquals("Bluepeak Electric Co., Ltd.", text(record, R.id.i11iiIiIii1iIiI1));
        assertEquals(View.GONE, record.findViewById(R.id.mmMnmnnnmMmMmMmMn).getVisibility());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void liveSearchWithHistoryOpensTheCompanyRecord() throws Exception {
        // The launch extra fills the box, and with no key pressed a live search starts that
        // returns two companies.
        Intent launch = new Intent().putExtra("", "bluepeak");
        Activity search = Robolectric.buildActivity(CombinePreviewActivity.class, launch).setup().get();
        EditText box = search.findViewById(R.id.mnnmnnmMnmMnnmM);
        assertEquals("bluepeak", box.getText().toString());
        await(() -> count(search, R.id.llL1lLlL111l1lLl) == 2);

        FlowLayout tags = search.findViewById(R.id.oOoOOOoOOOooOoOoo);
        // Pressing search adds the keyword as one history tag; this is checked straight away,
        // without idling.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, tags.getChildCount());
        // Clearing the box makes R.id.iiI11iIiii1iIi1 visible again.
        box.setText("");
        assertEquals(View.VISIBLE, search.findViewById(R.id.iiI11iIiii1iIi1).getVisibility());
        // Tapping the tag puts its keyword back in the box and searches again until the list
        // shows.
        tags.getChildAt(0).performClick();
        assertEquals("bluepeak", box.getText().toString());
        await(() -> search.findViewById(R.id.llL1lLlL111l1lLl).getVisibility() == View.VISIBLE);

        Intent next = openFirst(search, R.id.llL1lLlL111l1lLl);
        assertEquals(InstrumentedActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(((CompanyBasicInfo) next.getSerializableExtra("")).getCompanyName().startsWith("Bluepeak"));

        // This view empties the history: no tags remain afterwards.
        search.findViewById(R.id.l11lL1llllL1lLlL).performClick();
        assertEquals(0, tags.getChildCount());
    }

    @Test
    public void liveSearchDropsTheAnswerToAClearedQuery() throws Exception {
        Activity search = Robolectric.buildActivity(CombinePreviewActivity.class).setup().get();
        EditText box = search.findViewById(R.id.mnnmnnmMnmMnnmM);
        box.setText("bluepeak");
        shadowOf(Looper.getMainLooper()).idle(); // the search waits for the server
        // Cleared while the request is still out. The answer that arrives later must be dropped,
        // so the list stays empty.
        box.setText("");
        // A fixed one-second wait of 50 × 20 ms is used instead of await, because the thing
        // checked is that nothing appears.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, count(search, R.id.llL1lLlL111l1lLl));
        assertEquals(View.VISIBLE, search.findViewById(R.id.iiI11iIiii1iIi1).getVisibility());
    }
}
