package unnamed;

import kotlin.comparisons.ComparisonsKt;

/** kotlin.comparisons.ComparisonsKt under the name the decompiled code calls. */
public final class ComparisonUtils {
    private ComparisonUtils() {
    }

    public static <T extends Comparable<?>> int compareValues(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }
}
