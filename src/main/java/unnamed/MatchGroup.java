package unnamed;

/**
 * Represents a substring matched by a capturing group.
 */
public final class MatchGroup {
    @NonNull2
    public final String value;
    @NonNull2
    public final TextRange range;

    public MatchGroup(@NonNull2 String value, @NonNull2 TextRange range) {
        Preconditions.checkNotNullParameter(value, "value");
        Preconditions.checkNotNullParameter(range, "range");
        this.value = value;
        this.range = range;
    }

    @Override
    public boolean equals(@Nullable2 Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof MatchGroup)) {
            return false;
        }

        MatchGroup that = (MatchGroup)other;
        if (!Preconditions.areEqual(this.value, that.value)) {
            return false;
        } else {
            return Preconditions.areEqual(this.range, that.range);
        }
    }

    @Override
    public int hashCode() {
        return 31 * this.value.hashCode() + this.range.hashCode();
    }

    @NonNull2
    public final String getValue() {
        return this.value;
    }

    @NonNull2
    public final TextRange getRange() {
        return this.range;
    }

    @NonNull2
    public final TextRange component2() {
        return this.getRange();
    }

    @NonNull2
    public final String component1() {
        return this.getValue();
    }

    @NonNull2
    public final MatchGroup copy(@NonNull2 String value, @NonNull2 TextRange range) {
        Preconditions.checkNotNullParameter(value, "value");
        Preconditions.checkNotNullParameter(range, "range");
        return new MatchGroup(value, range);
    }

    @Override
    @NonNull2
    public String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
    }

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
