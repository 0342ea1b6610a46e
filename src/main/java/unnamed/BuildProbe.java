/*
 * Checks once, at class initialization, whether android.os.Build loads, caching the outcome in a
 * flag the getter returns.
 */
package unnamed;

import kotlin.ResultKt;

public final class BuildProbe {
    // True when android.os.Build can be loaded, i.e. running on Android.
    public static final boolean androidBuild;

    static {
        Object result;
        try {
            result = Result.wrap(Class.forName("android.os.Build"));
        } catch (Throwable e) {
            // Any Throwable from loading is caught and wrapped here, so it never escapes the
            // static initializer.
            result = Result.wrap(ResultKt.createFailure(e));
        }
        androidBuild = Result.isSuccess(result);
    }

    public static final boolean isAndroidBuild() {
        return androidBuild;
    }
}
