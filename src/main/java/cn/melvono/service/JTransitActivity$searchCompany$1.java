package cn.melvono.service;

import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function2;

import unnamed.EntSearchRepository;
import unnamed.CoroutineIntrinsics;
import kotlin.ResultKt;
import androidx.annotation.Nullable;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import androidx.annotation.NonNull;
import unnamed.Result;
import kotlinx.coroutines.CoroutineScope;

final class JTransitActivity$searchCompany$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final JTransitActivity this$0;
    public final String keyword;

    public JTransitActivity$searchCompany$1(JTransitActivity jTransitActivity,
                                     String str,
                                     Continuation<? super JTransitActivity$searchCompany$1> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = jTransitActivity;
        this.keyword = str;
    }

    @Override
    @NonNull
    public final Continuation<Unit> create(@Nullable Object obj,
                                           @NonNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new JTransitActivity$searchCompany$1(this.this$0,
                this.keyword,
                (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invoke(@NonNull CoroutineScope coroutineScope, @Nullable Continuation<? super Unit> continuation) {
        return ((JTransitActivity$searchCompany$1) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object obj) {
        Object coroutineSuspended = CoroutineIntrinsics.getCoroutineSuspended();
        int label = this.label;
        finished:
        {
            failed:
            {
                Object result;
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
                        EntSearchRepository repository = JTransitActivity.access$getRepository(this.this$0);
                        String str = this.keyword;
                        this.label = 1;
                        result = EntSearchRepository.searchCompanyDefault(repository, str, null, null, this, 6, null);
                        if (result == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    } catch (Exception e2) {
                        break failed;
                    }
                }
                try {
                    JTransitActivity jTransitActivity = this.this$0;
                    if (Result.isSuccess(result)) {
                        List list = (List) result;
                        if (!((Collection) list).isEmpty()) {
                            JTransitActivity.access$showResults(jTransitActivity, list);
                        } else {
                            JTransitActivity.access$showEmptyState(jTransitActivity);
                        }
                    }
                    JTransitActivity jTransitActivity2 = this.this$0;
                    Throwable error = Result.exceptionOrNull(result);
                    if (error != null) {
                        String message = error.getMessage();
                        Toast.makeText(jTransitActivity2, message == null ? decode(new byte[]{}, new byte[]{}) : message, 0).show();
                        JTransitActivity.access$showEmptyState(jTransitActivity2);
                    }
                    break finished;
                } catch (Exception e3) {
                    // handled by the generic failure message below
                }
            }
            Toast.makeText(this.this$0, decode(new byte[]{}, new byte[]{}), 0).show();
            JTransitActivity.access$showEmptyState(this.this$0);
        }
        return Unit.INSTANCE;
    }

    public static String decode(byte[] input, byte[] key) {
        byte[] decoded = xorBytes(input, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs the input in place with the repeating key
    public static byte[] xorBytes(byte[] input, byte[] key) {
        String tag = JTransitActivity$searchCompany$1.class.getName();
        int inputLen = input.length;
        int keyLen = key.length;
        for (int i4 = 0, i5 = 0; i4 < inputLen + tag.length() - tag.length(); i4++, i5++) {
            if (i5 >= keyLen) {
                i5 = 0;
            }
            input[i4] ^= key[i5];
        }
        return input;
    }
}
