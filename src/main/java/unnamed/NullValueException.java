package unnamed;

/**
 * Subclasses NullPointerException, so existing handlers for that type also catch this.
 */
public class NullValueException extends NullPointerException {

    public NullValueException() {
        super();
    }

    public NullValueException(@Nullable2 String message) {
        super(message);
    }
}
