/*
 * Runs the schedule tab end to end: the list page inside the main screen, the editor that adds a
 * schedule and returns a result, and the detail that completes or deletes one.
 * ScheduleDataSource.INSTANCE stores the schedules that the list, editor and detail all read and
 * write, so the tests check it directly as well as the views. The host is paused and resumed
 * around results because the list reloads on resume. The list is also measured and laid out by
 * hand so that its rows exist as child views.
 */
package com.talravel.entsearch.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.angcyo.tablayout.DslTabLayout;
import com.mbridge.msdk.out.LoadingActivity;
import com.talravel.entsearch.R;
import com.talravel.entsearch.entity.ScheduleItem;
import com.valratra.im.uikit.chat.ChatActivity;
import com.valratra.im.uikit.internal.picture.PictureVideoPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ScheduleDataSource;

/** The schedule tab of the main screen: the list, the editor (PictureVideoPlayActivity) and the detail (ChatActivity). */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One controller per test; showList must run before views are read through host.get().
     */
    private final ActivityController<LoadingActivity> host = Robolectric.buildActivity(LoadingActivity.class);

    /** The main screen on its schedule tab; returns the tab's page. */
    private View showList() {
        host.setup();
        idle();
        ((DslTabLayout) host.get().findViewById(R.id.tab_layout)).getChildAt(4).performClick();
        idle();
        // Tab 4's page is found by the fragment tag "f4". requireView throws if the click and idle
        // above did not create the page.
        return host.get().getSupportFragmentManager().findFragmentByTag("f4").requireView();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(View page) {
        RecyclerView list = page.findViewById(R.id.rv_schedule);
        // RecyclerView creates child views only after a layout pass, so the list is measured at
        // exactly 1080 × 1920 and laid out before getChildAt can reach rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Builds the activity, drives it to resumed and idles, so posted work has run before its
        // views are read.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void aScheduleAddedInTheEditorShowsInTheListUnderItsDateHeader() {
        View page = showList();
        // With nothing stored yet, the page shows its empty layout.
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_empty).getVisibility());

        page.findViewById(R.id.fab_add).performClick();
        // The add button starts the editor for a result, so its intent is taken from the
        // for-result queue, not the plain one.
        Intent toEditor = shadowOf(host.get()).getNextStartedActivityForResult().intent;
        PictureVideoPlayActivity editor = start(PictureVideoPlayActivity.class, toEditor);
        ((EditText) editor.findViewById(R.id.mnnnmMmMnmnnnn)).setText("Team meeting");
        // Saving with a non-blank title finishes the editor with RESULT_OK.
        editor.findViewById(R.id.nmnnmnNnnNnnNnNm).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // The result is delivered between pause and resume, as the platform does for a paused
        // activity; the resume then reloads the list.
        host.pause();
        shadowOf(host.get()).receiveResult(toEditor, Activity.RESULT_OK, null);
        host.resume();
        idle();
        RecyclerView list = list(page);
        assertEquals(View.GONE, page.findViewById(R.id.layout_empty).getVisibility());
        // Two items: a date header at position 0, with view type 1, and the schedule at position
        // 1.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(0));
        assertNotNull(list.getChildAt(0).findViewById(R.id.tv_header_date));
        assertEquals("Team meeting", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        // its remind time (the start of this hour) has come: the list's resume posted its reminder once
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .anyMatch(n -> "Team meeting".equals(n.extras.getCharSequence(Notification.EXTRA_TEXT))));
        // The stored schedule now records a positive last-notified time.
        assertTrue(ScheduleDataSource.INSTANCE.getSchedules(app).get(0).getLastNotified() > 0);
    }

    @Test
    public void anOpenedScheduleIsMarkedDoneThenDeletedAfterConfirmation() {
        long now = System.currentTimeMillis();
        // Stored before the list opens, so the first load shows it under a header at row 0.
        ScheduleDataSource.INSTANCE.addSchedule(app, new ScheduleItem(7L, "Dentist", now, null, 0L, false, now, "", "", "", 0L));
        View page = showList();
        // Row 1 is the schedule, because row 0 is its date header.
        list(page).getChildAt(1).performClick();
        Intent toDetail = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), toDetail.getComponent().getClassName());
        ChatActivity detail = start(ChatActivity.class, toDetail);
        assertEquals("Dentist", ((TextView) detail.findViewById(R.id.nmnmnnNnnNnNnmnN)).getText().toString());

        ((CheckBox) detail.findViewById(R.id.mmMnmmmMnnnmMmn)).performClick();
        // Ticking the box writes the completed state straight to storage.
        assertTrue(ScheduleDataSource.INSTANCE.getSchedules(app).get(0).isCompleted());

        // The delete view asks first: nothing is removed and the detail stays open until the
        // dialog is confirmed.
        detail.findViewById(R.id.l11l111l1lllL).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(detail.isFinishing());
        assertEquals(1, ScheduleDataSource.INSTANCE.getSchedules(app).size());
        // its label is a hidden string (""), so the platform does not show the button; the code's path is run
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idled so the work posted by the confirm button runs before the checks.
        idle();
        assertTrue(detail.isFinishing());
        assertTrue(ScheduleDataSource.INSTANCE.getSchedules(app).isEmpty());

        // Pausing and resuming makes the list reload from storage, which is now empty.
        host.pause();
        host.resume();
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_empty).getVisibility());
    }

    @Test
    public void theEditorRefusesAnEmptyTitleAndAsksBeforeLeavingWhatWasTyped() {
        // Started alone with an explicit intent, not for a result from the list.
        PictureVideoPlayActivity editor = start(PictureVideoPlayActivity.class, new Intent(app, PictureVideoPlayActivity.class));
        ((EditText) editor.findViewById(R.id.mnnnmMmMnmnnnn)).setText("   ");
        // A blank title is refused: the editor stays open and nothing is stored.
        editor.findViewById(R.id.nmnnmnNnnNnnNnNm).performClick();
        assertFalse(editor.isFinishing());
        assertTrue(ScheduleDataSource.INSTANCE.getSchedules(app).isEmpty());

        // A title of only spaces still counts as typed text, so leaving asks first, and the editor
        // finishes only after the dialog's confirm button.
        editor.findViewById(R.id.mnmmmMmnnmMmM).performClick();
        idle();
        assertFalse(editor.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(editor.isFinishing());
    }
}
