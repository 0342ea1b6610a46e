package unnamed;

import kotlin.coroutines.Continuation;

/** kotlin.coroutines.jvm.internal.ContinuationImpl under another name (see {@link ContinuationBase}). */
public abstract class ContinuationFrame extends ContinuationBase {
    protected ContinuationFrame(Continuation<Object> completion) {
        super(completion);
    }
}
