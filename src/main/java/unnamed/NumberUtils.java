/*
 * Static forwarding helpers: the find, findLong and isEnabled overloads pass their arguments
 * unchanged to NumberImpl. resolve and current read a system property and the processor count
 * through internal helpers of kotlinx coroutines.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlinx.coroutines.internal.SystemPropsKt;

public final class NumberUtils {

    public static int find(String str, int direction, int begIndex, int endIndex, int method, Object key) {
        return NumberImpl.findDefault(str, direction, begIndex, endIndex, method, key);
    }

    public static final int find(@NonNull String number, int alignment, int z, int isGrouping) {
        return NumberImpl.find(number, alignment, z, isGrouping);
    }

    public static final boolean isEnabled(@NonNull String property, boolean z) {
        return NumberImpl.isEnabled(property, z);
    }

    public static long findLong(String str, long startIndex, long endIndex, long endIndex2, int fromIndex, Object obj) {
        return NumberImpl.findLongDefault(str, startIndex, endIndex, endIndex2, fromIndex, obj);
    }

    @Nullable
    public static final String resolve(@NonNull String identifier) {
        // Returns null when the property is not set, as the Nullable annotation allows.
        return SystemPropsKt.systemProp(identifier);
    }

    public static final int current() {
        // Reports the number of processors available to the JVM, as computed by the coroutines
        // library.
        return SystemPropsKt.getAVAILABLE_PROCESSORS();
    }

    public static final long findLong(@NonNull String str, long j, long j2, long j3) {
        return NumberImpl.findLong(str, j, j2, j3);
    }

}
