/*
 * A one-step coroutine body that carries a placement id and, when run, hands it to AdPreloader's
 * rewarded-video loader through its access$ bridge. invoke creates a fresh copy and runs
 * invokeSuspend on it. The body completes on its first resume, and a second resume is rejected.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

final class RewardLoadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Resume state; only 0 passes the check in invokeSuspend.
     */
    int label;
    
    /**
     * Captured by the constructor and copied into each instance made by create.
     */
    final java.lang.String $placementId;
    
    /**
     * XORs each data byte with key bytes cycling from index 0, writing back into data; a 3-byte
     * key over 4 bytes uses indices 0,1,2,0.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        final int dataLen = data.length;
        final int keyLen = key.length;
        int k = 0;
        // limit reduces to dataLen; an empty key with non-empty data fails with
        // ArrayIndexOutOfBoundsException.
        for(int i = 0, limit = dataLen + RewardLoadCoroutine.class.getName().length() - RewardLoadCoroutine.class.getName().length(); i < limit; i++) {
            if (k >= keyLen) k = 0;
            data[i] ^= key[k];
            k++;
        }
        return data;
    }
    
    /**
     * The encrypted array is changed in place before UTF-8 decoding.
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
        // Pairs create with invokeSuspend, passing Unit as the resume value.
        return ((RewardLoadCoroutine) (Object) create(scope, completion))
                .invokeSuspend(Unit.INSTANCE);
    }
    
    public RewardLoadCoroutine(java.lang.String $placementId, Continuation<? super RewardLoadCoroutine> $completion) {
        // Arity 2 for the scope and continuation parameters of Function2.
        super(2, (Continuation) $completion);
        this.$placementId = $placementId;
    }
    
    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable
    java.lang.Object value, @NotNull
    Continuation<?> completion) {
        // The scope in value is dropped; the placement id carries over.
        return (Continuation<Unit>) (Continuation) new RewardLoadCoroutine($placementId,
                (Continuation) completion);
    }
    
    @Nullable
    @Override
    public final java.lang.Object invokeSuspend(@NotNull
    java.lang.Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A nonzero label would mean a repeated resume, which is rejected.
        if (label != 0) {
            throw new IllegalStateException(decodeString(new byte[]{},
                    new byte[]{}));
        }
        // A failed resume result is thrown before any load starts.
        ResultKt.throwOnFailure($result);
        AdPreloader.access$loadRewardVideoAd(AdPreloader.INSTANCE, $placementId);
        return Unit.INSTANCE;
    }
}
