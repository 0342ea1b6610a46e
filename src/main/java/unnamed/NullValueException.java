/*
 * NullPointerException subclass with no-message and message constructors, so handlers for
 * NullPointerException also catch it.
 */
package unnamed;

import androidx.annotation.Nullable;

public class NullValueException extends NullPointerException {

    public NullValueException() {
        super();
    }

    public NullValueException(@Nullable String message) {
        super(message);
    }
}
