/*
 * Holds a closed interval of doubles and answers membership, emptiness and ordering for it, with
 * the Comparable-based interface methods converting their arguments through Number and delegating
 * to primitive overloads.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DoubleRange implements ClosedComparableRange {
    public final double endInclusive;
    public final double start;

    public DoubleRange(double start, double endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override // unnamed.ClosedComparableRange
    public boolean contains(Comparable comparable) {
        // A non-Number argument fails this cast with ClassCastException.
        return containsDouble(((Number) comparable).doubleValue());
    }

    public boolean containsDouble(double d) {
        return d >= this.start && d <= this.endInclusive;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof DoubleRange)) {
            return false;
        }
        // All empty ranges compare equal whatever their bounds, so DoubleRange(5.0, 2.0) equals
        // DoubleRange(1.0, 0.0). Otherwise both bounds must match exactly.
        if (!isEmpty() || !((DoubleRange) obj).isEmpty()) {
            return this.start == ((DoubleRange) obj).start && this.endInclusive == ((DoubleRange) obj).endInclusive;
        }
        return true;
    }

    @Override
    @NonNull
    public Double getEndInclusive() {
        return Double.valueOf(this.endInclusive);
    }

    @Override
    @NonNull
    public Double getStart() {
        return Double.valueOf(this.start);
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1, which keeps hashCode consistent with equals treating all
        // empty ranges as equal.
        if (isEmpty()) {
            return -1;
        }
        return (Double.valueOf(this.start).hashCode() * 31) + Double.valueOf(this.endInclusive).hashCode();
    }

    @Override // unnamed.ClosedComparableRange
    public boolean isEmpty() {
        // Written as a negation so that NaN bounds count as empty: with start NaN, start <=
        // endInclusive is false, and containsDouble then rejects every value.
        return !(this.start <= this.endInclusive);
    }

    @Override // unnamed.ClosedComparableRange
    public boolean lessThanOrEquals(Comparable comparable, Comparable comparable2) {
        return lessThanOrEquals(((Number) comparable).doubleValue(), ((Number) comparable2).doubleValue());
    }

    public boolean lessThanOrEquals(double d, double d2) {
        return d <= d2;
    }

    @Override
    @NonNull
    public String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
