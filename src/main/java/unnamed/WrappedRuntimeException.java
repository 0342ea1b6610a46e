/*
 * Declares an unchecked exception whose constructors pass an optional message and cause straight
 * to RuntimeException.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * a {@link RuntimeException} that can wrap other exceptions.
 */
public final class WrappedRuntimeException extends RuntimeException {

    /**
     * Leaves both the message and the cause null.
     */
    public WrappedRuntimeException() {

    }

    public WrappedRuntimeException(@Nullable String message) {
        super(message);
    }

    public WrappedRuntimeException(@Nullable String message, @Nullable Throwable cause) {
        super(message, cause);
    }

    public WrappedRuntimeException(@Nullable Throwable cause) {
        super(cause);
    }

}
