/*
 * An immutable, inclusive index range with Kotlin range rules: a range whose first exceeds last is
 * empty, and all empty ranges are equal.
 */
package unnamed;

/** The decompiled code's name for kotlin.ranges.IntRange: the indices first..last (both included). */
public final class TextRange {
    public final int first;
    public final int last;

    public TextRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public boolean isEmpty() {
        return first > last;
    }

    @Override
    public boolean equals(Object other) {
        // For example, 5..2 equals 9..0 because both are empty, while 1..3 equals only another
        // 1..3.
        return other instanceof TextRange && (isEmpty() && ((TextRange) other).isEmpty()
                || first == ((TextRange) other).first && last == ((TextRange) other).last);
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1, which keeps hashCode consistent with equals treating all
        // empty ranges as equal.
        return isEmpty() ? -1 : 31 * first + last;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
