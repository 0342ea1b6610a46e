/*
 * A checked IOException that carries only a message, so parse errors take the same handling path
 * as I/O errors.
 */
package unnamed;

import java.io.IOException;

/** The base of the decompiled code's parse errors (as ExoPlayer's ParserException). */
public class BaseException extends IOException {
    public BaseException(String message) {
        super(message);
    }
}
