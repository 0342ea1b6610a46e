package unnamed;

import kotlin.coroutines.jvm.internal.Boxing;

/** kotlin.coroutines.jvm.internal.Boxing under the names the decompiled coroutines call. */
public final class BooleanBoxer {
    private BooleanBoxer() {
    }

    public static Long box(long value) {
        return Boxing.boxLong(value);
    }

    public static Boolean boxBoolean(boolean value) {
        return Boxing.boxBoolean(value);
    }
}
