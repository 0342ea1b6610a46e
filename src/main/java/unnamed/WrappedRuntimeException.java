package unnamed;

/**
 * a {@link RuntimeException} that can wrap other exceptions.
 */
public final class WrappedRuntimeException extends RuntimeException {

    public WrappedRuntimeException() {

    }

    public WrappedRuntimeException(@Nullable2 String message) {
        super(message);
    }

    public WrappedRuntimeException(@Nullable2 String message, @Nullable2 Throwable cause) {
        super(message, cause);
    }

    public WrappedRuntimeException(@Nullable2 Throwable cause) {
        super(cause);
    }

}
