/*
 * Runs the top-level preload. It passes the application context to AdSdk.init, reads the ad type
 * and placement id from AdConfig, and launches one child coroutine that loads the matching ad
 * format. create stores the receiver scope in L$0, and invokeSuspend launches the child in that
 * scope. The init call comes before the config lookup and the load, and the body finishes after
 * launching without waiting for the child.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import com.talravel.entsearch.init.App;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

final class PreloadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Receiver scope set by create; invokeSuspend casts it back and launches the child in it.
     */
    private Object L$0;
    /**
     * Only 0 is accepted; the body finishes without suspending.
     */
    int label;
    
    /**
     * In-place cyclic XOR of data with key, returning the same array; the class-name terms in
     * limit cancel to dataLen, and an empty key with non-empty data throws at key[0].
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        final int dataLen = data.length;
        final int keyLen = key.length;
        int k = 0;
        for(int i = 0, limit = dataLen + PreloadCoroutine.class.getName().length() - PreloadCoroutine.class.getName().length(); i < limit; i++) {
            if (k >= keyLen) k = 0;
            data[i] ^= key[k];
            k++;
        }
        return data;
    }
    
    /**
     * Modifies the encrypted array itself, then decodes it as UTF-8.
     */
    public static String decodeString(byte[] encrypted, byte[] key) {
        byte[] decrypted = xorBytes(encrypted, key);
        return new String(decrypted, StandardCharsets.UTF_8);
    }
    
    @Nullable
    @Override
    public final java.lang.Object invoke(@NotNull
    CoroutineScope scope, @Nullable
    Continuation<? super Unit> completion) {
        // A new instance is created per call so L$0 holds this call's scope.
        return ((PreloadCoroutine) (Object) create(scope, completion))
                .invokeSuspend(Unit.INSTANCE);
    }
    
    public PreloadCoroutine(Continuation<? super PreloadCoroutine> $completion) {
        super(2, (Continuation) $completion);
    }
    
    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable
    java.lang.Object value, @NotNull
    Continuation<?> completion) {
        // The new instance carries no state other than the scope stored next.
        PreloadCoroutine preloadCoroutine = new PreloadCoroutine((Continuation) completion);
        preloadCoroutine.L$0 = value;
        return (Continuation<Unit>) (Continuation) preloadCoroutine;
    }
    
    @Nullable
    @Override
    public final java.lang.Object invokeSuspend(@NotNull
    java.lang.Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label != 0) {
            throw new IllegalStateException(decodeString(new byte[]{},
                    new byte[]{}));
        }
        // Stops with the failure before touching the SDK if resumed with one.
        ResultKt.throwOnFailure($result);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        App.AppHolder companion = App.appHolder;
        // Runs before the placement lookup and before any load coroutine is launched.
        AdSdk.init(companion.getContext());
        AdConfig adConfig = AdConfig.INSTANCE;
        int adType = adConfig.getAdType();
        // The id is looked up for the same adType that later picks the coroutine, so the placement
        // matches the chosen format.
        String placementId = adConfig.getPlacementId(companion.getContext(), adType);
        // ad type 1 preloads a rewarded video, any other type an interstitial
        CoroutineBuilders.launch(scope, null, null,
                adType == 1 ? new RewardLoadCoroutine(placementId, null)
                : new InterstitialLoadCoroutine(placementId, null), 3, null);
        // Returns without waiting for the launched child.
        return Unit.INSTANCE;
    }
}
