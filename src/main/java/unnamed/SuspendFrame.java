package unnamed;

import kotlin.coroutines.Continuation;

/** kotlin.coroutines.jvm.internal.ContinuationImpl under another name (see {@link ContinuationBase}). */
public abstract class SuspendFrame extends ContinuationBase {
    protected SuspendFrame(Continuation<Object> completion) {
        super(completion);
    }
}
