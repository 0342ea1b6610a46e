/*
 * Exercises the wish pool: writing a tagged wish from the main screen's sixth tab, then opening,
 * completing, editing and deleting one, and refusing a blank wish or tag. Each helper runs the
 * main looper after starting or clicking, so every check sees a settled screen. Storage is read
 * back through WishRepository. Results between screens are delivered by hand from Robolectric's
 * queues.
 */
package com.talravel.entsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.veltelio.WebViewActivity;
import com.angcyo.tablayout.DslTabLayout;
import com.mbridge.msdk.out.LoadingActivity;
import com.sigmob.sdk.base.common.AdActivity;
import com.talravel.entsearch.entity.WishItem;
import com.valratra.im.uikit.internal.picture.PictureSelectorActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.WishRepository;

@RunWith(RobolectricTestRunner.class)
public class WishPoolTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start and resume; the idle after it lets posted loads and bindings
        // finish before views are read.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Fills and saves the editor it was handed; returns whether it finished with RESULT_OK. */
    private static boolean saveInEditor(Intent intent, String content) {
        PictureSelectorActivity editor = start(PictureSelectorActivity.class, intent);
        ((EditText) editor.findViewById(R.id.wish_editor_content)).setText(content);
        click(editor, R.id.wish_editor_save);
        // Both conditions are needed: a refused save leaves the editor open, and finishing without
        // RESULT_OK is not a save.
        return editor.isFinishing() && shadowOf(editor).getResultCode() == Activity.RESULT_OK;
    }

    private static Dialog latestDialog() {
        // Asserting here gives a clear failure instead of a null pointer when no dialog was shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    @Test
    public void writeAWish_theCountAndTheListChange_aLongPressDeletesIt() {
        AppCompatActivity host = start(LoadingActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class));
        ((DslTabLayout) host.findViewById(R.id.tab_layout)).getChildAt(5).performClick();
        idle();
        View page = host.getSupportFragmentManager().findFragmentByTag("f5").requireView();
        TextView count = page.findViewById(R.id.l11lLllllllL);
        assertEquals("0", count.getText().toString());

        page.findViewById(R.id.mnmmmnmmMnmMmmmM).performClick();
        // The editor is started for a result, so the request is taken from the host's for-result
        // queue and the editor is built by hand.
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), asked.intent.getComponent().getClassName());
        PictureSelectorActivity editor = start(PictureSelectorActivity.class, asked.intent);
        ((EditText) editor.findViewById(R.id.wish_editor_content)).setText("  See the sea  ");
        click(editor, R.id.wish_editor_add_tag);
        Dialog tagPopup = latestDialog();
        ((EditText) tagPopup.findViewById(R.id.mmMmnmmmnnnmmM)).setText("travel");
        // CharCountWatcher: the length and a hidden suffix
        assertEquals("6", ((TextView) tagPopup.findViewById(R.id.nnNnNmnNnNnnnmnNn)).getText().toString());
        // Confirming a non-blank tag closes the popup and adds the tag to the editor with a # in
        // front.
        tagPopup.findViewById(R.id.nnNnNnnNnNnnnNmnNnN).performClick();
        idle();
        assertFalse(tagPopup.isShowing());
        assertEquals("#travel", text(editor, R.id.wish_editor_tags));
        click(editor, R.id.wish_editor_save);
        assertTrue(editor.isFinishing());
        // The editor's own result code is passed on instead of a fixed OK, and the host must then
        // refresh its counter to 1.
        shadowOf(host).receiveResult(asked.intent, shadowOf(editor).getResultCode(), null);
        idle();
        assertEquals("1", count.getText().toString());

        page.findViewById(R.id.iiIiIiiIiI11ii1).performClick();
        // The list screen is built from the intent the page's list entry queued.
        AdActivity list = start(AdActivity.class, shadowOf(host).getNextStartedActivity());
        RecyclerView recycler = list.findViewById(R.id.wish_list);
        assertEquals(1, recycler.getChildCount());
        TextView content = recycler.getChildAt(0).findViewById(R.id.tv_wish_content);
        assertEquals("See the sea", content.getText().toString());
        // the tags' separator is a hidden string: the tags are joined with nothing between them
        assertEquals("#travel", ((TextView) recycler.getChildAt(0).findViewById(R.id.tv_wish_tags)).getText().toString());

        // A long press opens a confirm dialog, and its confirm view must remove the wish from both
        // storage and the adapter.
        recycler.getChildAt(0).performLongClick();
        idle();
        latestDialog().findViewById(R.id.mmMnmMnmMnnmmMmn).performClick();
        idle();
        // The list activity's context reads the same preferences file as the application.
        assertEquals(0, WishRepository.INSTANCE.loadAll(list).size());
        assertEquals(0, recycler.getAdapter().getItemCount());
    }

    @Test
    public void openAWish_markItDone_editIt_deleteItAfterConfirming() {
        Context context = RuntimeEnvironment.getApplication();
        // One undone wish with id 7 and no completion time is stored before the list opens, so the
        // list has exactly one row.
        WishRepository.INSTANCE.save(context, new WishItem(7L, "Learn to sail", List.of("sea"), 1000L, false, null));
        AdActivity list = start(AdActivity.class, new Intent(context, AdActivity.class));
        RecyclerView recycler = list.findViewById(R.id.wish_list);
        recycler.getChildAt(0).performClick();
        WebViewActivity detail = start(WebViewActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("Learn to sail", text(detail, R.id.mmMnmMmmmMnnnmmM));
        assertEquals("#sea", text(detail, R.id.mmMmnnmmmmMmmm));

        // Marking it done must store it as completed with a time, which save adds to a done wish
        // whose time is still null.
        click(detail, R.id.mmMnmMmMnmnnmn);
        WishItem done = WishRepository.INSTANCE.loadAll(context).get(0);
        assertTrue(done.isCompleted());
        assertNotNull(done.getCompletedAt());
        assertEquals(context.getColor(R.color.l1ll1lL1lLll11l), ((TextView) detail.findViewById(R.id.llL11lLlllLl1lL1)).getCurrentTextColor());

        click(detail, R.id.l1lLlLlLlLlLl1lLllL);
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        // The edit request must carry the detail screen's own request code, so that its result
        // handler takes the reply.
        assertEquals(WebViewActivity.REQUEST_CODE_PICTURE, asked.requestCode);
        // The edited text must replace the stored wish rather than add a second one, as the size
        // check below shows.
        assertTrue(saveInEditor(asked.intent, "Learn to sail a boat"));
        // RESULT_OK is passed directly, since saveInEditor already checked that the editor ended
        // with it.
        shadowOf(detail).receiveResult(asked.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals("Learn to sail a boat", text(detail, R.id.mmMnmMmmmMnnnmmM));
        assertEquals(1, WishRepository.INSTANCE.loadAll(context).size());

        click(detail, R.id.l11l111l1lllL);
        // The delete click only asks for confirmation; the wish stays stored until the positive
        // button is pressed.
        assertEquals(1, WishRepository.INSTANCE.loadAll(context).size());
        // the dialog's labels are hidden strings, so its buttons show no text
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, WishRepository.INSTANCE.loadAll(context).size());
        // After the delete, the detail screen closes itself.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void anEmptyWishAndAnEmptyTagAreRefused() {
        Context context = RuntimeEnvironment.getApplication();
        PictureSelectorActivity editor = start(PictureSelectorActivity.class, new Intent(context, PictureSelectorActivity.class));
        click(editor, R.id.wish_editor_add_tag);
        Dialog tagPopup = latestDialog();
        ((EditText) tagPopup.findViewById(R.id.mmMmnmmmnnnmmM)).setText("   ");
        tagPopup.findViewById(R.id.nnNnNnnNnNnnnNmnNnN).performClick();
        idle();
        // A blank tag leaves the popup open and adds nothing to the editor.
        assertTrue(tagPopup.isShowing());
        assertEquals("", text(editor, R.id.wish_editor_tags));

        ((EditText) editor.findViewById(R.id.wish_editor_content)).setText("   ");
        click(editor, R.id.wish_editor_save);
        assertFalse(editor.isFinishing());
        // A whitespace-only wish is refused with the wish_empty toast, and the editor stays open
        // with nothing stored.
        assertEquals(context.getString(R.string.wish_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(0, WishRepository.INSTANCE.loadAll(context).size());
    }
}
