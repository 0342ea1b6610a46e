package unnamed;

import java.util.List;

/** kotlin.collections.CollectionsKt under an obfuscated name: listOf. */
public final class llLllL1lLlLlLlL1l1 extends CollectionUtils {
    private llLllL1lLlLlLlL1l1() {
    }

    @SafeVarargs
    public static <T> List<T> nnNmnNnNnNmnNmnNn(T... elements) {
        return listOf(elements);
    }
}
