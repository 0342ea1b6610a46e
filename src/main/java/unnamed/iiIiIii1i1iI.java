package unnamed;

import java.util.Collection;
import java.util.List;

/** kotlin.collections.CollectionsKt under an obfuscated name: toMutableList. */
public final class iiIiIii1i1iI extends CollectionUtils {
    private iiIiIii1i1iI() {
    }

    public static <T> List<T> llL1lllLlLlLlLllLl(Collection<? extends T> items) {
        return toMutableList(items);
    }
}
