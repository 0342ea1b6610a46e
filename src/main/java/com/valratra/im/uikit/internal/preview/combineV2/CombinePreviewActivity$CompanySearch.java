/*
 * Runs one company search as a coroutine body for CombinePreviewActivity. It switches to the IO
 * dispatcher to run a RepositorySearch for the query. When withContext returns, it puts the
 * results into the activity's company list, refreshes the adapter and switches the activity to its
 * results state. label drives a two-step state machine: 0 starts the search and may suspend, and 1
 * resumes with the finished result. A failed result or any exception other than cancellation
 * clears the list and shows the results state as empty, while cancellation is rethrown.
 */
package com.valratra.im.uikit.internal.preview.combineV2;

import androidx.recyclerview.widget.RecyclerView;

import com.talravel.entsearch.entity.CompanyBasicInfo;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.Preconditions;
import unnamed.Result;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

final class CombinePreviewActivity$CompanySearch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Holds the resume point: 0 before the IO call and 1 after it. Any other value is rejected
     * when invokeSuspend starts.
     */
    public int label;
    public final CombinePreviewActivity activity;
    public final String query;

    @Override
    @Nullable
    public final Object invoke(@NonNull CoroutineScope scope, @Nullable Continuation<? super Unit> continuation) {
        // Builds a new instance bound to the continuation and runs it from label 0, with Unit as
        // the first resume value.
        return ((CombinePreviewActivity$CompanySearch) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public CombinePreviewActivity$CompanySearch(CombinePreviewActivity activity, String query, Continuation<? super CombinePreviewActivity$CompanySearch> continuation) {
        // The arity of 2 matches the Function2 shape of a scope and a continuation.
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.query = query;
    }

    public static byte[] xorBytes(byte[] src, byte[] key) {
        int srcLen = src.length;
        int keyLen = key.length;
        int i = 0;
        int j = 0;
        // The class-name length is added and then subtracted, so the bound is srcLen and every
        // byte is XORed once. With 4 bytes and a 3-byte key, the bytes use key[0], key[1], key[2]
        // and key[0].
        while (i < CombinePreviewActivity$CompanySearch.class.getName().length() + srcLen
                - CombinePreviewActivity$CompanySearch.class.getName().length()) {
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
        // Copies activity and query into a new instance, so each start has its own label.
        return (Continuation<Unit>) (Continuation) new CombinePreviewActivity$CompanySearch(this.activity, this.query, (Continuation) completion);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object obj) {
        Object result;
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Reads the saved label, so a resumed call continues after the IO step.
        int label = this.label;
        if (label == 0) {
            // On a fresh start, the incoming value is only checked for a failure.
            ResultKt.throwOnFailure(obj);
        } else if (label != 1) {
            throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
        }
        try {
            if (label == 0) {
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                CombinePreviewActivity$RepositorySearch block = new CombinePreviewActivity$RepositorySearch(this.query, null);
                // label is set to 1 before withContext is called. If the call suspends, the
                // resumed call takes the else branch and reads the result from obj.
                this.label = 1;
                result = BuildersKt.withContext(dispatcher, block, this);
                // When the call suspends, the marker goes back to the caller, and the body resumes
                // once the IO block finishes.
                if (result == coroutine_suspended) {
                    return coroutine_suspended;
                }
            } else {
                ResultKt.throwOnFailure(obj);
                result = obj;
            }
            // The IO block returns a boxed Result; unboxing it gives either the company list or a
            // failure.
            Object value = ((Result) result).unbox();
            if (Result.isSuccess(value)) {
                List<CompanyBasicInfo> infos = (List) value;
                CombinePreviewActivity.getCompanies(activity).clear();
                // The list is refilled in place rather than replaced. The state flag is true only
                // when at least one company came back.
                CombinePreviewActivity.getCompanies(activity).addAll(infos);
                RecyclerView.Adapter adapter = CombinePreviewActivity.getAdapter(activity);
                if (adapter == null) {
                    Preconditions.throwUninitialized(decodeString(new byte[]{}, new byte[]{}));
                    adapter = null;
                }
                adapter.notifyDataSetChanged();
                CombinePreviewActivity.applyState(activity, CombinePreviewActivity.STATE_RESULTS, !infos.isEmpty());
            }
            Throwable exceptionOrNull = Result.exceptionOrNull(value);
            // On failure, the list is cleared so hits from an earlier query do not stay on screen,
            // and the results state is shown as empty.
            if (exceptionOrNull != null) {
                CombinePreviewActivity.getCompanies(activity).clear();
                RecyclerView.Adapter adapter = CombinePreviewActivity.getAdapter(activity);
                if (adapter == null) {
                    Preconditions.throwUninitialized(decodeString(new byte[]{}, new byte[]{}));
                    adapter = null;
                }
                adapter.notifyDataSetChanged();
                CombinePreviewActivity.applyState(activity, CombinePreviewActivity.STATE_RESULTS, false);
            }
        } catch (Exception exception) {
            // Cancellation must propagate so the search can be stopped. Any other exception is
            // logged and handled like an empty result.
            if (exception instanceof CancellationException) {
                throw (CancellationException) exception;
            }
            exception.printStackTrace();
            CombinePreviewActivity.getCompanies(this.activity).clear();
            RecyclerView.Adapter adapter = CombinePreviewActivity.getAdapter(this.activity);
            if (adapter == null) {
                Preconditions.throwUninitialized(decodeString(new byte[]{}, new byte[]{}));
                adapter = null;
            }
            adapter.notifyDataSetChanged();
            CombinePreviewActivity.applyState(this.activity, CombinePreviewActivity.STATE_RESULTS, false);
        }
        return Unit.INSTANCE;
    }
}
