package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** kotlin.coroutines.jvm.internal.ContinuationImpl under another name. */
public abstract class SuspendFrame extends ContinuationImpl {
    protected SuspendFrame(Continuation<Object> completion) {
        super(completion);
    }
}
