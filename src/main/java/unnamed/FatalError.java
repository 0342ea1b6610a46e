/*
 * Unchecked Error that wraps a required message and cause.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class FatalError extends Error {

    public FatalError(@NonNull String message, @NonNull Throwable cause) {
        super(message, cause);
    }
}
