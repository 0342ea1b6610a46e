/*
 * Declares an IOException subclass that adds no fields, methods or constructors.
 */
package unnamed;

import java.io.IOException;

public final class WrappedIOException extends IOException {

}
