/*
 * Searches companies by a legal person's name as a coroutine body and shows the results on the
 * owning PPSNotificationActivity. The first run (label 0) calls searchCompanies with the name as
 * the keyword and returns the suspension marker if the call suspends. The resumed run (label 1)
 * unwraps the Result passed back in. A non-empty list goes to showResults, and an empty list or a
 * failed Result goes to showEmptyState, with a Toast for failures. Any exception leads to a
 * generic Toast and forwardEmpty.
 */
package com.huawei.openalliance.ad.activity;

import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import unnamed.EntSearchRepository;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.Result;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

final class PPSNotificationActivity$LegalPersonSearch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final PPSNotificationActivity activity;
    public final String legalPerson;

    @Override
    @Nullable
    public final Object invoke(@NonNull CoroutineScope coroutineScope, @Nullable Continuation<? super Unit> continuation) {
        return ((PPSNotificationActivity$LegalPersonSearch) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public PPSNotificationActivity$LegalPersonSearch(PPSNotificationActivity activity, String legalPerson, Continuation<? super PPSNotificationActivity$LegalPersonSearch> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.legalPerson = legalPerson;
    }

    @Override
    @NonNull
    public final Continuation<Unit> create(@Nullable Object obj, @NonNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PPSNotificationActivity$LegalPersonSearch(this.activity, this.legalPerson, (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object obj) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        // For the first run, throwOnFailure sits outside the try, so a failure handed in at start
        // propagates to the caller. On resume, the same check is inside the try and is caught
        // below.
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
        } else if (i != 1) {
            throw new IllegalStateException(decryptString(new byte[]{}, new byte[]{}));
        }
        try {
            if (i == 0) {
                EntSearchRepository entSearchRepository = PPSNotificationActivity.getRepository(this.activity);
                // Set before the call so that a later resume skips the search and goes to the
                // unboxing branch.
                this.label = 1;
                // The legal person's name is passed as the keyword, and mask 6 leaves the second
                // and third parameters at their defaults.
                obj = EntSearchRepository.searchCompanies$default(entSearchRepository, this.legalPerson, null, null, this, 6, null);
                if (obj == coroutineSuspended) {
                    return coroutineSuspended;
                }
            } else {
                ResultKt.throwOnFailure(obj);
                // The resumed value is the boxed Result, and unbox yields the list or the failure
                // that the checks below read.
                obj = ((Result) obj).unbox();
            }
            // For a success with an empty list, only showEmptyState runs, with no Toast.
            if (Result.isSuccess(obj)) {
                List list = (List) obj;
                if (!list.isEmpty()) {
                    activity.showResults(list);
                } else {
                    activity.showEmptyState();
                }
            }
            // Runs only for a failed Result. Its message, or the decoded fallback when it has
            // none, is shown before the empty state.
            Throwable error = Result.exceptionOrNull(obj);
            if (error != null) {
                Toast.makeText(activity, error.getMessage() != null ? error.getMessage() : decryptString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                activity.showEmptyState();
            }
        } catch (Exception e) {
            // Reached for exceptions from the search call, the resume or the UI updates. This path
            // calls forwardEmpty, not showEmptyState.
            Toast.makeText(this.activity, decryptString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            PPSNotificationActivity.forwardEmpty(this.activity);
        }
        return Unit.INSTANCE;
    }

    // Applies the repeating key to the data in place.
    public static byte[] xorBytes(byte[] data, byte[] key) {
        // The class-name terms cancel, so the bound equals dataLen. j wraps to 0 at keyLen, so 3
        // data bytes with a 2-byte key use key bytes 0,1,0.
        int dataLen = data.length;
        int keyLen = key.length;
        for (int i = 0, j = 0; i < dataLen + PPSNotificationActivity$LegalPersonSearch.class.getName().length()
                - PPSNotificationActivity$LegalPersonSearch.class.getName().length(); i++, j++) {
            if (j >= keyLen) j = 0;
            data[i] ^= key[j];
        }
        return data;
    }

    /**
     * Changes data in place. Calling it again with the same arrays restores the original bytes.
     */
    public static String decryptString(byte[] data, byte[] key) {
        byte[] result = xorBytes(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }
}
