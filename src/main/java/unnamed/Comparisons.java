/*
 * A greater-than test over loosely typed JSON values.
 */
package unnamed;

/** The comparison of the JSON rules: whether a number is greater than another (false when the left one is none). */
public final class Comparisons {
    private Comparisons() {
    }

    public static Boolean greaterThan(Object left, Number right) {
        // Compares as doubles, so Integer and Long compare by value. A left side that isn't a
        // Number, null included, gives false. Double.compare puts NaN above every other value.
        return left instanceof Number && Double.compare(((Number) left).doubleValue(), right.doubleValue()) > 0;
    }
}
