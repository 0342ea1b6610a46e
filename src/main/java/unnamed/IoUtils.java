package unnamed;

import java.io.Closeable;

/**
 * Utilities for io related operation.
 */

public final class IoUtils {

    /**
     * Closes 'closeable', ignoring anything it throws. Does nothing if 'closeable' is null.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
                return;
            }
        }
    }

}
