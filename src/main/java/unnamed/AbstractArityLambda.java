package unnamed;

/** kotlin.jvm.internal.Lambda under another name (see {@link LambdaBase}). */
public abstract class AbstractArityLambda<R> extends LambdaBase<R> {
    protected AbstractArityLambda(int arity) {
        super(arity);
    }
}
