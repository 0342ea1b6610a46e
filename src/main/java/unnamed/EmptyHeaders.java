/*
 * Holds one shared empty set of okhttp headers, so every user sees the same empty set.
 */
package unnamed;

import okhttp3.Headers;

/** okhttp's empty Headers under the decompiled code's name. */
public final class EmptyHeaders {
    public static final Headers EMPTY = Headers.of();

    private EmptyHeaders() {
    }
}
