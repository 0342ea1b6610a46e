/*
 * Forwards to Kotlin's joinToString, putting in the library's default for each argument marked in
 * the mask.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * kotlin.collections.CollectionsKt's joinToString for the decompiled code: it takes the
 * {@code joinToString$default} arguments (mask bits: separator 1, prefix 2, postfix 4, limit 8, truncated 16,
 * transform 32), which Java can't call on the real class.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> String joinToString(Iterable<? extends T> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform,
            int mask, Object marker) {
        // Each set bit replaces the passed argument with the default. Mask 62 keeps only the
        // separator, so "; " gives "a; b". A limit of -1 means no limit.
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, (mask & 8) != 0 ? -1 : limit, (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : transform);
    }
}
