/*
 * Reads a numeric or boolean setting from a system property. An unset property gives the default,
 * while an unparsable value, or one outside min..max, throws IllegalStateException.
 */
package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

/**
 * kotlinx.coroutines' system-property readers (SystemPropsKt) under the decompiled code's names: a property's
 * value as a number in a range, or the default when it is not set.
 */
public final class NumberImpl {
    private NumberImpl() {
    }

    public static int find(String name, int defaultValue, int min, int max) {
        // The narrowing cast can't lose digits, since the range check keeps the value between two
        // int bounds.
        return (int) findLong(name, defaultValue, min, max);
    }

    /** find with the {@code $default} arguments: mask bit 4 min = 1, bit 8 max = Integer.MAX_VALUE. */
    public static int findDefault(String name, int defaultValue, int min, int max, int mask, Object marker) {
        // Mask 4 replaces min with 1 and mask 8 replaces max with Integer.MAX_VALUE; mask 12 does
        // both, so findDefault(n, 64, 0, 0, 12, null) reads n within 1..Integer.MAX_VALUE.
        return find(name, defaultValue, (mask & 4) != 0 ? 1 : min, (mask & 8) != 0 ? Integer.MAX_VALUE : max);
    }

    public static long findLong(String name, long defaultValue, long min, long max) {
        String value = SystemPropsKt.systemProp(name);
        if (value == null) {
            return defaultValue;
        }
        long parsed;
        try {
            parsed = Long.parseLong(value);
        } catch (NumberFormatException e) {
            // "abc" fails here. In the range 1..128, "64" gives 64, while "0" fails the range
            // check below.
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        if (parsed < min || parsed > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max
                    + ", but is '" + parsed + "'");
        }
        return parsed;
    }

    /** findLong with the {@code $default} arguments: mask bit 4 min = 1, bit 8 max = Long.MAX_VALUE. */
    public static long findLongDefault(String name, long defaultValue, long min, long max, int mask, Object marker) {
        return findLong(name, defaultValue, (mask & 4) != 0 ? 1L : min, (mask & 8) != 0 ? Long.MAX_VALUE : max);
    }

    public static boolean isEnabled(String name, boolean defaultValue) {
        String value = SystemPropsKt.systemProp(name);
        // parseBoolean accepts "true" in any letter case; any other value that is set, such as
        // "yes", gives false rather than the default.
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }
}
