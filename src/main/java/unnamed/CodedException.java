/*
 * Checked exception that adds only a public final int code, set by either constructor; the second
 * constructor also chains a cause.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An exception that carries an integer error code.
 */
public final class CodedException extends Exception {

    /**
     * Source retention means the annotation is dropped at compile time and cannot be read by
     * reflection.
     */
    @Retention (RetentionPolicy.SOURCE)
    public @interface Marker {
    }

    public static final int CODE_FIRST = 1;
    public static final int CODE_SECOND = 2;

    public final int code;

    public CodedException(int code) {
        this.code = code;
    }

    public CodedException(int code, Exception cause) {
        super(cause);
        this.code = code;
    }
}
