/*
 * Immutable value pair of a matched substring and its TextRange, with value equality, matching
 * hashing, positional component accessors, copy, and a mask-driven copyDefault that lets callers
 * keep either field.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Represents a substring matched by a capturing group.
 */
public final class MatchGroup {
    @NonNull
    public final String value;
    @NonNull
    public final TextRange range;

    public MatchGroup(@NonNull String value, @NonNull TextRange range) {
        Preconditions.checkNotNullParameter(value, "value");
        Preconditions.checkNotNullParameter(range, "range");
        this.value = value;
        this.range = range;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof MatchGroup)) {
            return false;
        }

        MatchGroup that = (MatchGroup)other;
        // Compares value first and only then range; both must be equal.
        if (!Preconditions.areEqual(this.value, that.value)) {
            return false;
        } else {
            return Preconditions.areEqual(this.range, that.range);
        }
    }

    @Override
    public int hashCode() {
        // Combines the same two fields equals compares, so equal groups always produce equal
        // hashes.
        return 31 * this.value.hashCode() + this.range.hashCode();
    }

    @NonNull
    public final String getValue() {
        return this.value;
    }

    @NonNull
    public final TextRange getRange() {
        return this.range;
    }

    /**
     * Declared before component1, but the numbers fix the order: component1 is value, component2
     * is range.
     */
    @NonNull
    public final TextRange component2() {
        return this.getRange();
    }

    @NonNull
    public final String component1() {
        return this.getValue();
    }

    /**
     * Always builds a new instance, even when both arguments equal the current fields.
     */
    @NonNull
    public final MatchGroup copy(@NonNull String value, @NonNull TextRange range) {
        Preconditions.checkNotNullParameter(value, "value");
        Preconditions.checkNotNullParameter(range, "range");
        return new MatchGroup(value, range);
    }

    @Override
    @NonNull
    public String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
    }

    /**
     * Bit 1 of mask keeps the receiver's value and bit 2 keeps its range in place of the passed
     * arguments. Example: mask 3 returns a copy equal to the receiver, mask 2 takes the new value
     * but the old range, mask 0 uses both arguments.
     */
    public static MatchGroup copyDefault(MatchGroup receiver, String value, TextRange range, int mask, Object obj) {
        if ((mask & 1) != 0) {
            value = receiver.value;
        }

        if ((mask & 2) != 0) {
            range = receiver.range;
        }

        return receiver.copy(value, range);
    }
}
