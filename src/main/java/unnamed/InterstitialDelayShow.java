/*
 * A two-parameter suspend lambda, written out as a state machine, that waits one second and then
 * shows an interstitial the SDK already reports as ready. AdLoader.loadInterstitial passes an
 * instance to InitUtil.launch. invoke builds a copy through create and runs that copy's
 * invokeSuspend, which uses the label field to record whether the delay has been entered. The show
 * call does not read AdLoader's interstitial switch.
 */
package unnamed;

import android.app.Activity;

import com.anythink.interstitial.api.ATInterstitial;

import java.nio.charset.StandardCharsets;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class InterstitialDelayShow extends SuspendLambda implements Function2<CoroutineScope, ContinuationRef<? super Unit>, Object> {

    /**
     * 0 before the first run and 1 once the delay has started; any other value makes invokeSuspend
     * throw IllegalStateException.
     */
    int label;

    final ATInterstitial interstitial;
    final Activity activity;

    public InterstitialDelayShow(ATInterstitial aTInterstitial, Activity activity, ContinuationRef<? super InterstitialDelayShow> continuation) {
         super(2, (ContinuationRef) continuation);
        interstitial= aTInterstitial;
        this.activity = activity;
    }

    @Override
    @Nullable
    public final Object invoke(@NonNull CoroutineScope coroutineScope, @Nullable ContinuationRef<? super Unit> continuation) {
        // create makes a new instance, so each invoke runs its own state machine starting at label
        // 0 instead of reusing this one.
        return ((InterstitialDelayShow) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // XORs the data in place with the repeating key
    private static byte[] xor(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        // The bound equals data.length. The key index wraps, so a 3-byte key over 7 bytes uses
        // indices 0, 1, 2, 0, 1, 2, 0.
        while (i < InterstitialDelayShow.class.getName().length() + length
                - InterstitialDelayShow.class.getName().length()) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }

    public static String decode(byte[] data, byte[] key) {
        byte[] decoded = xor(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    @Override
    @NonNull
    public final ContinuationRef<Unit> create(@Nullable Object obj, @NonNull ContinuationRef<?> continuation) {
        // The receiver argument is not used. Only the ad, the activity and the new continuation
        // carry over.
        return (ContinuationRef<Unit>) (ContinuationRef) new InterstitialDelayShow(interstitial, activity, (ContinuationRef) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object obj) {
        Object intercepted = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        // Label 1 means the delay has resumed this method. throwOnFailure rethrows if the delay
        // ended with an exception, such as cancellation.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(decode(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // Set before suspending, so that when the delay resumes this method it goes straight
            // to the show.
            this.label = 1;
            // wait a second before showing the already loaded ad
            if (DelayKt.delay(1000L, this) == intercepted) {
                // COROUTINE_SUSPENDED means the coroutine has paused. Returning it gives up the
                // thread until the delay calls invokeSuspend again with label 1.
                return intercepted;
            }
        }
        // Reached either on the resumed call or when the delay finished without suspending.
        interstitial.show(activity);
        return Unit.INSTANCE;
    }
}
