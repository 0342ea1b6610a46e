package unnamed;

import kotlin.jvm.internal.Lambda;

/** kotlin.jvm.internal.Lambda under the name its decompiled subclasses extend. */
public abstract class LambdaBase<R> extends Lambda<R> {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
