package unnamed;

/** kotlin.jvm.internal.Lambda under another name (see {@link LambdaBase}). */
public abstract class i11iiiI11iiIiI<R> extends LambdaBase<R> {
    protected i11iiiI11iiIiI(int arity) {
        super(arity);
    }
}
