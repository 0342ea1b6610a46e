package unnamed;

import com.airbnb.lottie.L;

/** lottie's trace sections (com.airbnb.lottie.L) under the decompiled code's name. */
public final class TraceUtils {
    private TraceUtils() {
    }

    public static void beginSection(String section) {
        L.beginSection(section);
    }

    public static float endSection(String section) {
        return L.endSection(section);
    }
}
