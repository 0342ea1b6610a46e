package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public final class CompletedIdempotentResult {
    public final @Nullable @FieldAnnotation Object input;
    public final @Nullable @FieldAnnotation Object result;

    public CompletedIdempotentResult(@Nullable Object input, @Nullable Object result) {
        this.input = input;
        this.result = result;
    }

    @Override
    public @NotNull String toString() {
        return "CompletedIdempotentResult[" + result + "]";
    }
}
