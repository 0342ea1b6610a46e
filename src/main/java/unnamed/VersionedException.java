/*
 * Checked exception whose message always ends with VERSION_SUFFIX, which every constructor
 * appends.
 */
package unnamed;

public class VersionedException extends Exception {
    public static final String VERSION_SUFFIX = ". Version: 6.0.1";

    public VersionedException(String message) {
        super(message + VERSION_SUFFIX);
    }

    public VersionedException(String message, Throwable cause) {
        super(message + VERSION_SUFFIX, cause);
    }

    /**
     * With only a cause given, fixed default text comes before the suffix.
     */
    public VersionedException(Throwable cause) {
        super("No explanation error" + VERSION_SUFFIX, cause);
    }
}
