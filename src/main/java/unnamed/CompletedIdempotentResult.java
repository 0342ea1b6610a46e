/*
 * Pairs a nullable input with a nullable result in final public fields.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;
import kotlin.jvm.JvmField;

public final class CompletedIdempotentResult {
    public final @Nullable @JvmField Object input;
    public final @Nullable @JvmField Object result;

    public CompletedIdempotentResult(@Nullable Object input, @Nullable Object result) {
        this.input = input;
        this.result = result;
    }

    @Override
    public @NotNull String toString() {
        // Only result appears in the text; input is left out.
        return "CompletedIdempotentResult[" + result + "]";
    }
}
