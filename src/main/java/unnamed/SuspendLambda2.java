package unnamed;

import kotlin.coroutines.Continuation;

/** kotlin.coroutines.jvm.internal.SuspendLambda under another name (see {@link SuspendLambdaBase}). */
public abstract class SuspendLambda2 extends SuspendLambdaBase {
    protected SuspendLambda2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
