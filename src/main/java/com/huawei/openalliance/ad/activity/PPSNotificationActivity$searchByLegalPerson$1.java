package com.huawei.openalliance.ad.activity;

import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import unnamed.CoroutineIntrinsics;
import kotlinx.coroutines.CoroutineScope;
import unnamed.EntSearchRepository;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.Result;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

final class PPSNotificationActivity$searchByLegalPerson$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final PPSNotificationActivity activity;
    public final String legalPerson;

    @Override
    @Nullable
    public final Object invoke(@NonNull CoroutineScope coroutineScope, @Nullable Continuation<? super Unit> continuation) {
        return ((PPSNotificationActivity$searchByLegalPerson$1) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public PPSNotificationActivity$searchByLegalPerson$1(PPSNotificationActivity activity, String legalPerson, Continuation<? super PPSNotificationActivity$searchByLegalPerson$1> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.legalPerson = legalPerson;
    }

    @Override
    @NonNull
    public final Continuation<Unit> create(@Nullable Object obj, @NonNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PPSNotificationActivity$searchByLegalPerson$1(this.activity, this.legalPerson, (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object obj) {
        Object coroutineSuspended = CoroutineIntrinsics.getCoroutineSuspended();
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
        } else if (i != 1) {
            throw new IllegalStateException(decryptString(new byte[]{}, new byte[]{}));
        }
        try {
            if (i == 0) {
                EntSearchRepository entSearchRepository = PPSNotificationActivity.getRepository(this.activity);
                String str = this.legalPerson;
                this.label = 1;
                obj = EntSearchRepository.search(entSearchRepository, str, null, null, this, 6, null);
                if (obj == coroutineSuspended) {
                    return coroutineSuspended;
                }
            } else {
                ResultKt.throwOnFailure(obj);
                obj = ((Result) obj).unbox();
            }
            PPSNotificationActivity resultActivity = this.activity;
            if (Result.isSuccess(obj)) {
                List list = (List) obj;
                if (!list.isEmpty()) {
                    resultActivity.showResults(list);
                } else {
                    resultActivity.showEmptyState();
                }
            }
            PPSNotificationActivity errorActivity = this.activity;
            Throwable error = Result.exceptionOrNull(obj);
            if (error != null) {
                Toast.makeText(errorActivity, error.getMessage() != null ? error.getMessage() : decryptString(new byte[]{}, new byte[]{}), 0).show();
                errorActivity.showEmptyState();
            }
        } catch (Exception e) {
            Toast.makeText(this.activity, decryptString(new byte[]{}, new byte[]{}), 0).show();
            PPSNotificationActivity.forwardEmpty(this.activity);
        }
        return Unit.INSTANCE;
    }

    // Applies the repeating key to the data in place.
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        for (int i = 0, j = 0; i < dataLen + PPSNotificationActivity$searchByLegalPerson$1.class.getName().length()
                - PPSNotificationActivity$searchByLegalPerson$1.class.getName().length(); i++, j++) {
            if (j >= keyLen) j = 0;
            data[i] ^= key[j];
        }
        return data;
    }

    public static String decryptString(byte[] data, byte[] key) {
        byte[] result = xorBytes(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }
}
