package com.valratra.im.uikit.internal.preview.combineV2;

import androidx.recyclerview.widget.RecyclerView;

import com.talravel.entsearch.entity.CompanyBasicInfo;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;

import unnamed.ContextHolder;
import kotlin.coroutines.Continuation;
import unnamed.CoroutineBuilders;
import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.CoroutineIntrinsics;
import kotlinx.coroutines.CoroutineScope;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.Preconditions;
import unnamed.Result;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

final class CombinePreviewActivity$searchCompanies$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final CombinePreviewActivity $activity;
    public final String $query;

    @Override
    @Nullable
    public final Object invoke(@NonNull CoroutineScope $this$launch, @Nullable Continuation<? super Unit> continuation) {
        return ((CombinePreviewActivity$searchCompanies$1) (Object) create($this$launch, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public CombinePreviewActivity$searchCompanies$1(CombinePreviewActivity combinePreviewActivity, String string, Continuation<? super CombinePreviewActivity$searchCompanies$1> continuation) {
        super(2, (Continuation) continuation);
        this.$activity = combinePreviewActivity;
        this.$query = string;
    }

    public static byte[] xorBytes(byte[] src, byte[] key) {
        int srcLen = src.length;
        int keyLen = key.length;
        int i = 0;
        int j = 0;
        while (i < CombinePreviewActivity$searchCompanies$1.class.getName().length() + srcLen
                - CombinePreviewActivity$searchCompanies$1.class.getName().length()) {
            if (j >= keyLen) {
                j = 0;
            }
            src[i] ^= key[j];
            i++;
            j++;
        }
        return src;
    }

    public static String decodeString(byte[] enc, byte[] key) {
        byte[] decoded = xorBytes(enc, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    @Override
    @NonNull
    public final Continuation<Unit> create(@Nullable Object obj, @NonNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CombinePreviewActivity$searchCompanies$1(this.$activity, this.$query, (Continuation) completion);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object obj) {
        Object result;
        Object coroutine_suspended = CoroutineIntrinsics.getCoroutineSuspended();
        int label = this.label;
        if (label == 0) {
            ResultKt.throwOnFailure(obj);
        } else if (label != 1) {
            throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
        }
        try {
            if (label == 0) {
                CoroutineDispatcher dispatcher = ContextHolder.ioDispatcher();
                CombinePreviewActivity$searchCompanies$1$result$1 block = new CombinePreviewActivity$searchCompanies$1$result$1(this.$query, null);
                this.label = 1;
                result = CoroutineBuilders.withContext(dispatcher, block, this);
                if (result == coroutine_suspended) {
                    return coroutine_suspended;
                }
            } else {
                ResultKt.throwOnFailure(obj);
                result = obj;
            }
            Object value = ((Result) result).unbox();
            CombinePreviewActivity activity = this.$activity;
            if (Result.isSuccess(value)) {
                List<CompanyBasicInfo> infos = (List) value;
                CombinePreviewActivity.getCompanies(activity).clear();
                CombinePreviewActivity.getCompanies(activity).addAll(infos);
                RecyclerView.Adapter adapter = CombinePreviewActivity.getAdapter(activity);
                if (adapter == null) {
                    Preconditions.throwUninitialized(decodeString(new byte[]{}, new byte[]{}));
                    adapter = null;
                }
                adapter.notifyDataSetChanged();
                CombinePreviewActivity.applyState(activity, 1, !infos.isEmpty());
            }
            Throwable exceptionOrNull = Result.exceptionOrNull(value);
            CombinePreviewActivity activity2 = this.$activity;
            if (exceptionOrNull != null) {
                CombinePreviewActivity.getCompanies(activity2).clear();
                RecyclerView.Adapter adapter2 = CombinePreviewActivity.getAdapter(activity2);
                if (adapter2 == null) {
                    Preconditions.throwUninitialized(decodeString(new byte[]{}, new byte[]{}));
                    adapter2 = null;
                }
                adapter2.notifyDataSetChanged();
                CombinePreviewActivity.applyState(activity2, 1, false);
            }
        } catch (Exception exception) {
            if (exception instanceof CancellationException) {
                throw (CancellationException) exception;
            }
            exception.printStackTrace();
            CombinePreviewActivity.getCompanies(this.$activity).clear();
            RecyclerView.Adapter adapter = CombinePreviewActivity.getAdapter(this.$activity);
            if (adapter == null) {
                Preconditions.throwUninitialized(decodeString(new byte[]{}, new byte[]{}));
                adapter = null;
            }
            adapter.notifyDataSetChanged();
            CombinePreviewActivity.applyState(this.$activity, 1, false);
        }
        return Unit.INSTANCE;
    }
}
