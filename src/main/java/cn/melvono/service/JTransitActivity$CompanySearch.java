/*
 * Runs a company search by keyword as a coroutine body and shows the outcome on the owning
 * JTransitActivity. invoke builds a fresh copy through create and runs invokeSuspend.
 * invokeSuspend calls the repository's searchCompanies, and if that call suspends it returns the
 * suspension marker and is resumed later with label 1. A non-empty success list goes to
 * showResults. An empty list, a failed Result, or any exception while searching or showing leads
 * to showEmptyState, with a Toast for failures. label is the only state carried from the first run
 * to the resumed run.
 */
package cn.melvono.service;

import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.jvm.functions.Function2;

import unnamed.EntSearchRepository;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import androidx.annotation.Nullable;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import androidx.annotation.NonNull;
import unnamed.Result;
import kotlinx.coroutines.CoroutineScope;

final class JTransitActivity$CompanySearch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Resume point of the state machine: 0 before the search starts and 1 once searchCompanies has
     * been called. Any other value is rejected with IllegalStateException.
     */
    public int label;
    public final JTransitActivity activity;
    public final String keyword;

    public JTransitActivity$CompanySearch(JTransitActivity activity,
                                     String keyword,
                                     Continuation<? super JTransitActivity$CompanySearch> continuation) {
        // The 2 is the arity of the Function2 this lambda implements: scope and continuation.
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    @NonNull
    public final Continuation<Unit> create(@Nullable Object obj,
                                           @NonNull Continuation<?> continuation) {
        // create ignores obj and returns a new instance with label 0, carrying over only activity
        // and keyword, so each run starts the search from the beginning.
        return (Continuation<Unit>) (Continuation) new JTransitActivity$CompanySearch(this.activity,
                this.keyword,
                (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invoke(@NonNull CoroutineScope coroutineScope, @Nullable Continuation<? super Unit> continuation) {
        // The scope only passes through create, and the body starts with Unit as its input.
        return ((JTransitActivity$CompanySearch) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object obj) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        finished:
        {
            failed:
            {
                Object result;
                // On resume, obj carries the search outcome. throwOnFailure rethrows a failure of
                // the continuation itself, and the catch sends that to the generic failure path.
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(decode(new byte[]{}, new byte[]{}));
                    }
                    try {
                        ResultKt.throwOnFailure(obj);
                        result = ((Result) obj).unbox();
                    } catch (Exception e) {
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure(obj);
                    try {
                        EntSearchRepository repository = JTransitActivity.access$getRepository(this.activity);
                        // label is set before the call so that, if searchCompanies suspends, the
                        // later resume takes the label 1 branch instead of starting a second
                        // search.
                        this.label = 1;
                        // In the Kotlin default-argument call, mask 6 sets the bits of the second
                        // and third parameters, so only the keyword is passed and the rest keep
                        // their defaults.
                        result = EntSearchRepository.searchCompanies$default(repository, this.keyword, null, null, this, 6, null);
                        // When the call suspends, the marker goes back up to the coroutine
                        // machinery, which later calls invokeSuspend again with the result.
                        if (result == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    } catch (Exception e2) {
                        break failed;
                    }
                }
                try {
                    JTransitActivity jTransitActivity = this.activity;
                    // Success and failure are checked separately. A success with an empty list
                    // ends in showEmptyState without any Toast.
                    if (Result.isSuccess(result)) {
                        List list = (List) result;
                        if (!list.isEmpty()) {
                            JTransitActivity.access$showResults(jTransitActivity, list);
                        } else {
                            JTransitActivity.access$showEmptyState(jTransitActivity);
                        }
                    }
                    // exceptionOrNull is null on success, so this block runs only for a failed
                    // search. A failure with no message falls back to the text from decode.
                    Throwable error = Result.exceptionOrNull(result);
                    if (error != null) {
                        String message = error.getMessage();
                        Toast.makeText(jTransitActivity, message == null ? decode(new byte[]{}, new byte[]{}) : message, Toast.LENGTH_SHORT).show();
                        JTransitActivity.access$showEmptyState(jTransitActivity);
                    }
                    // Leaving through this label skips the generic failure Toast below. That Toast
                    // is reached only through break failed or an exception while showing results.
                    break finished;
                } catch (Exception e3) {
                    // handled by the generic failure message below
                }
            }
            // Generic failure path, reached when the search throws, the resume rethrows, or
            // updating the UI throws.
            Toast.makeText(this.activity, decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            JTransitActivity.access$showEmptyState(this.activity);
        }
        return Unit.INSTANCE;
    }

    /**
     * Changes the input array in place and then reads it as UTF-8. A second call with the same
     * arrays restores the original bytes, because XOR undoes itself.
     */
    public static String decode(byte[] input, byte[] key) {
        byte[] decoded = xorBytes(input, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs the input in place with the repeating key
    public static byte[] xorBytes(byte[] input, byte[] key) {
        String tag = JTransitActivity$CompanySearch.class.getName();
        int inputLen = input.length;
        int keyLen = key.length;
        // The tag length cancels, so the loop runs inputLen times. i5 wraps at keyLen, so a 5-byte
        // input with a 2-byte key uses key bytes 0,1,0,1,0. A non-empty input needs a non-empty
        // key.
        for (int i4 = 0, i5 = 0; i4 < inputLen + tag.length() - tag.length(); i4++, i5++) {
            if (i5 >= keyLen) {
                i5 = 0;
            }
            input[i4] ^= key[i5];
        }
        return input;
    }
}
