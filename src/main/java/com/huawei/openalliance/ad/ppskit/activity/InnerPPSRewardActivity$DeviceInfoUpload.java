/*
 * A coroutine body that asks AdStatsReporter to upload device information, passing false as a
 * boxed Boolean, and then completes. It never suspends: label 0 runs the upload and returns Unit,
 * and any other label throws IllegalStateException. invoke builds a fresh instance through create
 * and runs it. xorBytes and xorDecodeToString build the exception message from a byte array and a
 * repeating key.
 */
package com.huawei.openalliance.ad.ppskit.activity;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function2;

import unnamed.AdStatsReporter;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import androidx.annotation.Nullable;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import androidx.annotation.NonNull;
import kotlinx.coroutines.CoroutineScope;

final class InnerPPSRewardActivity$DeviceInfoUpload extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Nothing in this class changes label from 0, so the default branch is reached only if the
     * public field is set from outside.
     */
    public int label;

    public InnerPPSRewardActivity$DeviceInfoUpload(Continuation<? super InnerPPSRewardActivity$DeviceInfoUpload> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Boxing.boxBoolean wraps the primitive false as a java.lang.Boolean for the
                // reporter's argument.
                AdStatsReporter.uploadDeviceInfo(Boxing.boxBoolean(false));
                return Unit.INSTANCE;
            default:
                String message = xorDecodeToString(new byte[]{}, new byte[]{});
                throw new IllegalStateException(message);
        }
    }

    @Override
    @NonNull
    public final Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> completion) {
        // create ignores value and returns a new instance with label 0, so each invoke runs the
        // upload exactly once.
        return (Continuation<Unit>) (Continuation) (new InnerPPSRewardActivity$DeviceInfoUpload((Continuation) completion));
    }

    @Override
    @Nullable
    public final Object invoke(@NonNull CoroutineScope scope, @Nullable Continuation<? super Unit> completion) {
        // The scope only passes through create, and the body runs with Unit as its input.
        return ((InnerPPSRewardActivity$DeviceInfoUpload) (Object) (this.create(scope, completion))).invokeSuspend(Unit.INSTANCE);
    }

    public static String xorDecodeToString(byte[] data, byte[] key) {
        // xorBytes changes data in place, so the array holds the decoded bytes after this call.
        return new String(xorBytes(data, key), StandardCharsets.UTF_8);
    }

    // XORs data in place with the key, repeating the key as needed
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int classNameLen = InnerPPSRewardActivity$DeviceInfoUpload.class.getName().length();
        int i = 0;
        // classNameLen cancels, so iterations equals dataLen. j wraps to 0 after the last key
        // byte, so 4 data bytes with a 3-byte key use key bytes 0,1,2,0.
        int iterations = dataLen + classNameLen - classNameLen;

        for (int j = 0; i < iterations; ++i) {
            if (j >= keyLen) {
                j = 0;
            }

            data[i] = (byte) (data[i] ^ key[j]);
            ++j;
        }

        return data;
    }
}
