/*
 * onCreate starts two coroutines in the activity's lifecycle scope, so both are cancelled when the
 * activity is destroyed. One asks for the ad status on IO. The other runs awaitInitialStatus on
 * the main thread. That hand-written state machine keeps its step in a
 * PopWinActivity$InitialStatusFrame. It runs the status bar setup, then the storage setup, then
 * polls initialStatusReady every 100 ms. It starts App's launch intent and finishes when ready.
 * adStatusKnown is set by the ad callback and read by the polling loop.
 */
package cn.jpush.android.ui;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.talravel.entsearch.R;
import com.talravel.entsearch.init.App;
import com.tencent.mmkv.MMKV;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;

/**
 * The start screen (launcher): the app's name and the agreement text with its two links. It sets up the status bar
 * and the storage, asks for the ad status, waits for App's start to give the launch intent (and for the ad status,
 * a few seconds at most), then goes on to the main screen and closes.
 */
public final class PopWinActivity extends AppCompatActivity {
    public static final PopWinActivity$Companion Companion = new PopWinActivity$Companion(null);
    private static final long WAIT_STEP_MS = 100;
    /**
     * With 100 ms steps, 30 steps cap the wait for the ad status at about 3 s once the launch
     * intent exists.
     */
    private static final int AD_STATUS_WAIT_STEPS = 30;
    private MMKV storage;
    /**
     * Volatile because the ad callback may write it off the main thread while the main-thread loop
     * reads it.
     */
    private volatile boolean adStatusKnown;
    /**
     * Counts only polls made after the launch intent exists with the ad status still unknown,
     * because the && and || short-circuit.
     */
    private int waitSteps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_win);
        TextView agreement = findViewById(R.id.start_agreement);
        agreement.setText(getClickableSpan());
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        // Both coroutines start before onCreate returns; the ad request is not awaited, only
        // polled for.
        getAdStatus();
        initializeComponents();
    }

    /** The agreement text, its two links opening the User Agreement and the Privacy Policy. */
    private SpannableString getClickableSpan() {
        String terms = getString(R.string.start_user_agreement);
        String privacy = getString(R.string.start_privacy_policy);
        SpannableString text = new SpannableString(getString(R.string.start_agreement, terms, privacy));
        // indexOf takes the first match, so an earlier copy of the link word in the surrounding
        // text would get the span. A word missing from the text gives -1, and setSpan throws.
        int at = text.toString().indexOf(terms);
        text.setSpan(new PopWinActivity$UserAgreementSpan(this), at, at + terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        at = text.toString().indexOf(privacy);
        text.setSpan(new PopWinActivity$PrivacyPolicySpan(this), at, at + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    private void getAdStatus() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (Function2) new PopWinActivity$AdStatusRequest(this, null));
    }

    private void initializeComponents() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (Function2) (scope, continuation) -> awaitInitialStatus((Continuation) continuation));
    }

    /** Status bar (main thread), storage (I/O), then the wait; at the end the launch intent is started. */
    private Object awaitInitialStatus(Continuation<? super Unit> completion) {
        PopWinActivity$InitialStatusFrame frame;
        // A frame is reused only when its top bit is set, which InitialStatusFrame.invokeSuspend
        // does on resume; a first call gets a new frame.
        if (completion instanceof PopWinActivity$InitialStatusFrame
                && (((PopWinActivity$InitialStatusFrame) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (PopWinActivity$InitialStatusFrame) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new PopWinActivity$InitialStatusFrame(this, (Continuation) completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                // The activity is kept in the frame so later states can reach it after a resume.
                frame.L$0 = this;
                // Each label is set before its suspending call, so the resume continues at the
                // next case.
                frame.label = 1;
                if (BuildersKt.withContext(Dispatchers.getMain(),
                        (Function2) new PopWinActivity$StatusBarSetup(this, null), frame) == suspended) {
                    return suspended;
                }
                // fall through
            case 1:
                ResultKt.throwOnFailure(frame.result);
                frame.label = 2;
                if (BuildersKt.withContext(Dispatchers.getIO(),
                        (Function2) new PopWinActivity$StorageSetup((PopWinActivity) frame.L$0, null), frame) == suspended) {
                    return suspended;
                }
                // fall through
            case 2:
                ResultKt.throwOnFailure(frame.result);
                // While App.launchIntent stays null this loop has no upper bound. Once the intent
                // is set and no ad status has come, the 30th check returns true after 29 delays,
                // about 2.9 s.
                while (!((PopWinActivity) frame.L$0).initialStatusReady()) {
                    // The label stays 2, so each resume re-enters this loop rather than a setup
                    // step.
                    frame.label = 2;
                    if (DelayKt.delay(WAIT_STEP_MS, frame) == suspended) {
                        return suspended;
                    }
                }
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        PopWinActivity activity = (PopWinActivity) frame.L$0;
        activity.startActivity(App.appHolder.getLaunchIntent());
        activity.finish();
        return Unit.INSTANCE;
    }

    /** App has set its launch intent, and the ad status came (or was waited for long enough). */
    private boolean initialStatusReady() {
        // A true result needs the launch intent first. Only then is the ad status checked, or the
        // step counter raised when it is still unknown.
        return App.launchIntent != null && (adStatusKnown || ++waitSteps >= AD_STATUS_WAIT_STEPS);
    }

    private void onAdStatusChanged() {
        adStatusKnown = true;
    }

    private void initStorage(MMKV storage) {
        this.storage = storage;
    }

    /**
     * Static bridges let the inner callback and coroutine classes reach these private methods.
     */
    public static final void access$onAdStatusChanged(PopWinActivity activity) {
        activity.onAdStatusChanged();
    }

    public static final Object access$awaitInitialStatus(PopWinActivity activity, Continuation continuation) {
        return activity.awaitInitialStatus(continuation);
    }

    public static final void access$initStorage(PopWinActivity activity, MMKV storage) {
        activity.initStorage(storage);
    }
}
