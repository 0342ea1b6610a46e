/*
 * Base for an operation with separate compute and apply steps over a Target, holding that Target
 * in a field set after construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AtomicOperation {

    @NonNull
    public Target<?> atomicOp;

    @Nullable
    public abstract Object compute(@NonNull Target<?> t);

    public abstract void apply(@NonNull Target<?> t, @Nullable Object obj);

    @NonNull
    public final Target<?> getAtomicOp() {
        Target<?> target = this.atomicOp;
        // Reading before setAtomicOp throws Kotlin's uninitialized-property exception instead of
        // returning null.
        if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("atomicOp");
        }
        return target;
    }

    public final void setAtomicOp(@NonNull Target<?> target) {
        this.atomicOp = target;
    }
}
