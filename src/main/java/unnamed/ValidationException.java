/*
 * Unchecked exception with an optional message, so callers need not declare it.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ValidationException extends RuntimeException {

    public ValidationException(@Nullable String message) {
        super(message);
    }
}
