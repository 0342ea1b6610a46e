package unnamed;

public final class ValidationException extends RuntimeException {

    public ValidationException(@Nullable2 String message) {
        super(message);
    }
}
