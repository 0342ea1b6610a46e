/*
 * Makes any continuation usable where this type is required, wrapping it only when needed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** kotlin.coroutines.Continuation under the name some decompiled lambdas are typed on ({@link SuspendLambda}). */
public interface ContinuationRef<T> extends Continuation<T> {
    /** The continuation itself, or one that hands on to it. */
    @SuppressWarnings("unchecked")
    static <T> ContinuationRef<T> of(Continuation<T> continuation) {
        // null and existing instances are returned as they are, so wrappers never nest.
        if (continuation == null || continuation instanceof ContinuationRef) {
            return (ContinuationRef<T>) continuation;
        }
        // The adapter passes the context and every resumption through to the original
        // continuation.
        return new ContinuationRef<T>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
