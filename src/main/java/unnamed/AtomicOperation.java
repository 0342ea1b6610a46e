package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class AtomicOperation {

    @NonNull2
    public Target<?> atomicOp;

    @Nullable2
    public abstract Object compute(@NonNull2 Target<?> t);

    public abstract void apply(@NonNull2 Target<?> t, @Nullable2 Object obj);

    @NonNull2
    public final Target<?> getAtomicOp() {
        // Reading before setAtomicOp throws rather than returning null, even though the public
        // field can be assigned directly.
        Target<?> target = this.atomicOp;
        if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("atomicOp");
        }
        return target;
    }

    public final void setAtomicOp(@NonNull2 Target<?> target) {
        this.atomicOp = target;
    }
}
