package unnamed;

import java.util.Map;
import java.util.SortedMap;

import kotlin.collections.MapsKt;

/** kotlin.collections.MapsKt under the name the decompiled code calls. */
public final class MapUtils {
    private MapUtils() {
    }

    public static <K extends Comparable<? super K>, V> SortedMap<K, V> toSortedMap(Map<? extends K, ? extends V> map) {
        return MapsKt.toSortedMap(map);
    }
}
