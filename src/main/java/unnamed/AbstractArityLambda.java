package unnamed;

import kotlin.jvm.internal.Lambda;

/** kotlin.jvm.internal.Lambda under another name. */
public abstract class AbstractArityLambda<R> extends Lambda<R> {
    protected AbstractArityLambda(int arity) {
        super(arity);
    }
}
