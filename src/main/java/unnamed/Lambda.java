package unnamed;

/** kotlin.jvm.internal.Lambda under its own simple name in this package (see {@link LambdaBase}). */
public abstract class Lambda<R> extends LambdaBase<R> {
    protected Lambda(int arity) {
        super(arity);
    }
}
