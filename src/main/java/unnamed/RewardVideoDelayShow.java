/*
 * The rewarded-video version of the delayed show. It is a two-parameter suspend lambda, written
 * out as a state machine, that waits one second and then shows an ad the SDK already reports as
 * ready. AdLoader.loadRewardVideo passes an instance to InitUtil.launch. invoke builds a fresh
 * copy through create and runs its invokeSuspend, where the label field marks whether the delay
 * has been entered. The show does not read AdLoader's reward switch.
 */
package unnamed;

import android.app.Activity;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

import java.nio.charset.StandardCharsets;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class RewardVideoDelayShow extends SuspendLambda implements Function2<CoroutineScope, ContinuationRef<? super Unit>, Object> {

    /**
     * 0 before the first run and 1 after the delay has been entered; any other value causes
     * IllegalStateException.
     */
    int label;

    final ATRewardVideoAd ad;
    final Activity activity;

    public RewardVideoDelayShow(ATRewardVideoAd aTRewardVideoAd, Activity activity, ContinuationRef<? super RewardVideoDelayShow> continuation) {
        super(2, (ContinuationRef) continuation);
        ad = aTRewardVideoAd;
        this.activity = activity;
    }

    @Override
    @Nullable
    public final Object invoke(@NonNull CoroutineScope coroutineScope, @Nullable ContinuationRef<? super Unit> continuation) {
        // Runs a new instance from create, so each invoke starts at label 0 regardless of this
        // instance's state.
        return ((RewardVideoDelayShow) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);

    }

    // XORs the data in place with the repeating key
    private static byte[] xor(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        // Works out to data.length iterations, with the key index wrapping; for example, 4 bytes
        // with a 3-byte key use indices 0, 1, 2, 0.
        while (i < RewardVideoDelayShow.class.getName().length() + length
                - RewardVideoDelayShow.class.getName().length()) {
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
    public final ContinuationRef<Unit> create(@Nullable Object obj, @NonNull  ContinuationRef<?> continuation) {
        // The first argument is not used. The copy shares the same ad and activity and carries the
        // new continuation.
        ContinuationRef mm = new RewardVideoDelayShow(ad, activity, (ContinuationRef) continuation);
        return mm;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object obj) {
        Object intercepted = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        // Label 1 means the delay resumed this method. throwOnFailure rethrows any exception the
        // delay ended with, such as cancellation.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(decode(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // Set before the delay, so that the resumed call skips straight to the show instead of
            // waiting again.
            this.label = 1;
            // wait a second before showing the already loaded ad
            if (DelayKt.delay(1000L, this) == intercepted) {
                // Returning COROUTINE_SUSPENDED pauses the coroutine until the delay calls
                // invokeSuspend again.
                return intercepted;
            }
        }
        // Reached after the resume, or at once if the delay completed without suspending.
        ad.show(activity);
        return Unit.INSTANCE;
    }


}
