/*
 * Forwards string helpers to Kotlin's StringsKt and accepts the extra mask and marker arguments
 * that Kotlin default-argument calls pass. A set mask bit means the caller left that parameter at
 * its default, so the passed value is replaced by the default.
 */
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * kotlin.text.StringsKt for the decompiled code. contains and split take the {@code $default} arguments
 * (contains: mask bit 2 ignoreCase; split: bit 2 ignoreCase, bit 4 limit), which Java can't call on the real class.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        // When bit 2 is set, ignoreCase falls back to false regardless of the value passed.
        return StringsKt.contains(text, other, (mask & 2) != 0 ? false : ignoreCase);
    }

    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask,
            Object marker) {
        // For example, mask 6 yields ignoreCase false and limit 0, which splits without a limit;
        // mask 0 uses both values as passed.
        return StringsKt.split(text, delimiters, (mask & 2) != 0 ? false : ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    /** replace with the {@code $default} arguments: mask bit 4 ignoreCase. */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask,
            Object marker) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) != 0 ? false : ignoreCase);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        // Returns true for null as well as an empty string, so callers need no separate null
        // check.
        return text == null || text.length() == 0;
    }
}
