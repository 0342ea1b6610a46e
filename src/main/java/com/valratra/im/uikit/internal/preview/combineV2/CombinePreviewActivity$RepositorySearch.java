/*
 * Runs one company search as a resumable coroutine step and returns the search's Result boxed.
 * invoke makes a fresh copy through create, which carries only the keyword and the completion, and
 * then runs invokeSuspend on that copy. Label 0 starts the repository call. Label 1 handles the
 * result when the call resumes the coroutine after suspending. xorBytes and decodeString build the
 * message of the error thrown for any other label.
 */
package com.valratra.im.uikit.internal.preview.combineV2;

import com.talravel.entsearch.entity.CompanyBasicInfo;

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

final class CombinePreviewActivity$RepositorySearch extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Step of the state machine: 0 before the call, 1 once the call has been issued; every other
     * value reaches the default branch.
     */
    public int label;
    /**
     * The search text; create copies it into each new instance.
     */
    public final String keyword;

    @Nullable
    public final Object invoke(@NonNull CoroutineScope scope, @Nullable Continuation<? super Result<? extends List<CompanyBasicInfo>>> continuation) {
        // A new instance from create starts at label 0, so every invocation runs the search from
        // its beginning.
        return ((CombinePreviewActivity$RepositorySearch) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Bridge from the erased Function2 signature to the typed overload.
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    @NonNull
    public final Continuation<Unit> create(@Nullable Object obj, @NonNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CombinePreviewActivity$RepositorySearch(this.keyword, (Continuation) completion);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                final EntSearchRepository entSearchRepository = EntSearchRepository.Companion.getInstance();
                final String str = this.keyword;
                // Set before the call so that, if the repository resumes this continuation later,
                // invokeSuspend goes on in case 1.
                this.label = 1;
                // In Kotlin's default-argument convention, mask 6 (bits 1 and 2) gives the second
                // and third parameters their defaults, so only the keyword and this continuation
                // are really passed.
                Object searchCompanies$default = EntSearchRepository.searchCompanies$default(entSearchRepository, str, null, null, this, 6, null);
                // The suspension marker is handed up unchanged; the value arrives later through
                // case 1.
                if (searchCompanies$default == coroutine_suspended) {
                    return coroutine_suspended;
                }
                // Reached when the search finished without suspending.
                return Result.box(searchCompanies$default);
            case 1:
                ResultKt.throwOnFailure(result);
                // Here result is the value the repository resumed with; it is unwrapped and boxed
                // again as this coroutine's result.
                return Result.box(((Result) result).unbox());
            default:
                throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
        }
    }

    public CombinePreviewActivity$RepositorySearch(String keyword, Continuation<? super CombinePreviewActivity$RepositorySearch> continuation) {
        super(2, (Continuation) continuation);
        this.keyword = keyword;
    }

    public static byte[] xorBytes(byte[] src, byte[] key) {
        int srcLen = src.length;
        int keyLen = key.length;
        int i = 0;
        int j = 0;
        // The class-name lengths cancel, so the loop runs exactly src.length times; key must be
        // non-empty whenever src is.
        while (i < CombinePreviewActivity$RepositorySearch.class.getName().length() + srcLen
                - CombinePreviewActivity$RepositorySearch.class.getName().length()) {
            if (j >= keyLen) {
                j = 0;
            }
            // Works in place: the array returned is src itself, and its bytes are changed, with
            // key bytes reused cyclically.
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
}
