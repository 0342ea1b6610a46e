package unnamed;

public final class FatalError extends Error {

    public FatalError(@NeverNull String message, @NeverNull Throwable cause) {
        super(message, cause);
    }
}
