/*
 * Runs the company search for JNotifyActivity as a coroutine body. invoke makes a fresh copy
 * through create and runs its invokeSuspend. invokeSuspend is a state machine on label: state 0
 * starts the repository search, and state 1 receives the result after a suspension. A non-empty
 * list goes to showCompanyList; an empty list, a failed result or any exception goes to showEmpty,
 * and the error cases also show a toast. The activity is reached only through its access$ methods.
 */
package cn.jpush.android.service;

import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import unnamed.EntSearchRepository;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.Result;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

final class JNotifyActivity$CompanySearch extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Set to 0 before the search and 1 once it has started; any other value throws.
     */
    public int label;
    public final JNotifyActivity activity;
    public final String query;

    @Override
    @Nullable
    public final Object invoke(@NonNull CoroutineScope p1, @Nullable Continuation<? super Unit> p2) {
        // invoke never runs this instance itself; each call works on the copy that create returns.
        return ((JNotifyActivity$CompanySearch) (Object) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    public JNotifyActivity$CompanySearch(JNotifyActivity activity, String query,
            Continuation<? super JNotifyActivity$CompanySearch> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        this.query = query;
    }

    // XORs the data in place with the repeating key
    public static byte[] xor(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        while (i < JNotifyActivity$CompanySearch.class.getName().length() + length
                - JNotifyActivity$CompanySearch.class.getName().length()) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }

    // XOR-decodes the data with the key into a UTF-8 string
    public static String decode(byte[] data, byte[] key) {
        byte[] decoded = xor(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    @Override
    @NonNull
    public final Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> completion) {
        // The copy gets the same activity and query and a label starting at 0.
        return (Continuation<Unit>) (Continuation) new JNotifyActivity$CompanySearch(this.activity, this.query,
                (Continuation) completion);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object searchResult;
        switch (this.label) {
            case 0:
                // Rethrows a failure handed in at the start before any work is done.
                ResultKt.throwOnFailure(result);

                try {
                    EntSearchRepository repository = JNotifyActivity.access$getRepository(this.activity);
                    // The label is set before the call, so a resumption lands in case 1.
                    this.label = 1;
                    // In Kotlin's default-argument bridge, mask 6 (bits 1 and 2) makes the two
                    // null arguments take their declared defaults.
                    searchResult = EntSearchRepository.searchCompanies$default(repository, this.query, null, null, this, 6, null);
                    // On suspension the marker is returned; the resumption calls invokeSuspend
                    // again, with label 1 and the search's outcome.
                    if (searchResult == suspended) {
                        return suspended;
                    }
                    break;
                } catch (Exception e) {
                    Toast.makeText(this.activity,
                            decode(new byte[]{},
                            new byte[]{}), Toast.LENGTH_SHORT).show();
                    JNotifyActivity.access$showEmpty(this.activity);
                    return Unit.INSTANCE;
                }
            case 1:
                try {
                    ResultKt.throwOnFailure(result);
                    // The resumed value is unwrapped into the inner result examined below.
                    searchResult = ((Result) result).unbox();
                    break;
                } catch (Exception e) {
                    Toast.makeText(this.activity,
                            decode(new byte[]{},
                            new byte[]{}), Toast.LENGTH_SHORT).show();
                    JNotifyActivity.access$showEmpty(this.activity);
                    return Unit.INSTANCE;
                }
            default:
                throw new IllegalStateException(decode(new byte[]{},
                        new byte[]{}));
        }

        try {
            // Success and failure are tested one after the other. A successful value is cast to a
            // List, and an empty list counts as "nothing found", not as an error.
            if (Result.isSuccess(searchResult)) {
                List companies = (List) searchResult;
                if (!companies.isEmpty()) {
                    JNotifyActivity.access$showCompanyList(activity, companies);
                } else {
                    JNotifyActivity.access$showEmpty(activity);
                }
            }

            Throwable error = Result.exceptionOrNull(searchResult);
            if (error != null) {
                String msg = error.getMessage();
                Toast.makeText(activity,
                        msg == null
                        ? decode(new byte[]{},
                        new byte[]{}) : msg, Toast.LENGTH_SHORT).show();
                JNotifyActivity.access$showEmpty(activity);
            }
        } catch (Exception e) {
            Toast.makeText(this.activity,
                    decode(new byte[]{},
                    new byte[]{}), Toast.LENGTH_SHORT).show();
            JNotifyActivity.access$showEmpty(this.activity);
        }

        return Unit.INSTANCE;
    }
}
