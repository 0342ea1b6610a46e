package com.huawei.openalliance.ad.ppskit.activity;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function2;

import unnamed.AdStatsReporter;
import unnamed.BooleanBoxer;
import unnamed.CoroutineIntrinsics;
import kotlin.ResultKt;
import androidx.annotation.Nullable;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import androidx.annotation.NonNull;
import kotlinx.coroutines.CoroutineScope;

final class InnerPPSRewardActivity$uploadDeviceInfo$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;

    public InnerPPSRewardActivity$uploadDeviceInfo$1(Continuation<? super InnerPPSRewardActivity$uploadDeviceInfo$1> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                AdStatsReporter.uploadDeviceInfo(BooleanBoxer.boxBoolean(false));
                return Unit.INSTANCE;
            default:
                String key = xorDecodeToString(new byte[]{}, new byte[]{});
                throw new IllegalStateException(key);
        }
    }

    @Override
    @NonNull
    public final Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) (new InnerPPSRewardActivity$uploadDeviceInfo$1((Continuation) completion));
    }

    @Override
    @Nullable
    public final Object invoke(@NonNull CoroutineScope scope, @Nullable Continuation<? super Unit> completion) {
        return ((InnerPPSRewardActivity$uploadDeviceInfo$1) (Object) (this.create(scope, completion))).invokeSuspend(Unit.INSTANCE);
    }

    public static String xorDecodeToString(byte[] data, byte[] key) {
        return new String(xorBytes(data, key), StandardCharsets.UTF_8);
    }

    // XORs data in place with the key, repeating the key as needed
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int classNameLen = InnerPPSRewardActivity$uploadDeviceInfo$1.class.getName().length();
        int i = 0;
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
