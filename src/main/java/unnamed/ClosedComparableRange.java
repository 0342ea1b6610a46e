/*
 * A raw-typed range: its start and inclusive end, a membership test, an emptiness test, and the
 * ordering used between bounds.
 */
package unnamed;

/** The decompiled code's name for kotlin.ranges.ClosedFloatingPointRange (raw, as its implementer uses it). */
public interface ClosedComparableRange {
    Comparable getStart();

    Comparable getEndInclusive();

    boolean contains(Comparable value);

    boolean isEmpty();

    boolean lessThanOrEquals(Comparable first, Comparable second);
}
