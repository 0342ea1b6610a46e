/*
 * Bridges Kotlin's suspend-lambda machinery to subclasses written against ContinuationRef. The
 * coroutine runtime calls the final create(value, Continuation), which wraps the completion with
 * ContinuationRef.of. It then passes the wrapped completion to the subclass's own create.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * kotlin's SuspendLambda for the decompiled lambdas typed on {@link ContinuationRef}: kotlin's
 * create(value, completion) hands on to their create(value, ContinuationRef).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements ContinuationRef<Object> {
    protected SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Continuation<Unit> create(Object value, ContinuationRef<?> completion);

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // This method is final, so every coroutine start goes through the wrapping and subclasses
        // supply only the ContinuationRef overload.
        return create(value, (ContinuationRef<?>) ContinuationRef.of((Continuation) completion));
    }
}
