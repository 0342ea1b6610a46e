package cn.jpush.android.service;

import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.jvm.functions.Function2;

import unnamed.CoroutineIntrinsics;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import unnamed.EntSearchRepository;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.Result;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

final class JNotifyActivity$searchCompany$1 extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final JNotifyActivity activity;
    public final String query;

    @Override
    @Nullable
    public final Object invoke(@NonNull CoroutineScope p1, @Nullable Continuation<? super Unit> p2) {
        return ((JNotifyActivity$searchCompany$1) (Object) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    public JNotifyActivity$searchCompany$1(JNotifyActivity activity, String query,
            Continuation<? super JNotifyActivity$searchCompany$1> completion) {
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
        while (i < JNotifyActivity$searchCompany$1.class.getName().length() + length
                - JNotifyActivity$searchCompany$1.class.getName().length()) {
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
        return (Continuation<Unit>) (Continuation) new JNotifyActivity$searchCompany$1(this.activity, this.query,
                (Continuation) completion);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        Object searchResult;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);

                try {
                    EntSearchRepository repository = JNotifyActivity.access$getRepository(this.activity);
                    String keyword = this.query;
                    this.label = 1;
                    searchResult = EntSearchRepository.searchCompanies$default(repository, keyword, null, null, this, 6, null);
                    if (searchResult == suspended) {
                        return suspended;
                    }
                    break;
                } catch (Exception e) {
                    Toast.makeText(this.activity,
                            decode(new byte[]{},
                            new byte[]{}), 0).show();
                    JNotifyActivity.access$showEmpty(this.activity);
                    return Unit.INSTANCE;
                }
            case 1:
                try {
                    ResultKt.throwOnFailure(result);
                    searchResult = ((Result) result).unbox();
                    break;
                } catch (Exception e) {
                    Toast.makeText(this.activity,
                            decode(new byte[]{},
                            new byte[]{}), 0).show();
                    JNotifyActivity.access$showEmpty(this.activity);
                    return Unit.INSTANCE;
                }
            default:
                throw new IllegalStateException(decode(new byte[]{},
                        new byte[]{}));
        }

        try {
            JNotifyActivity activity = this.activity;
            if (Result.isSuccess(searchResult)) {
                List companies = (List) searchResult;
                if (!companies.isEmpty()) {
                    JNotifyActivity.access$showCompanyList(activity, companies);
                } else {
                    JNotifyActivity.access$showEmpty(activity);
                }
            }

            JNotifyActivity target = this.activity;
            Throwable error = Result.exceptionOrNull(searchResult);
            if (error != null) {
                String msg = error.getMessage();
                Toast.makeText(target,
                        msg == null
                        ? decode(new byte[]{},
                        new byte[]{}) : msg, 0).show();
                JNotifyActivity.access$showEmpty(target);
            }
        } catch (Exception e) {
            Toast.makeText(this.activity,
                    decode(new byte[]{},
                    new byte[]{}), 0).show();
            JNotifyActivity.access$showEmpty(this.activity);
        }

        return Unit.INSTANCE;
    }
}
