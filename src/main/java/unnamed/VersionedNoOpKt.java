/*
 * Provides an empty static method marked as available only since Kotlin 1.4.
 */
package unnamed;

import kotlin.SinceKotlin;

public final class VersionedNoOpKt {
    @SinceKotlin(version = "1.4")
    public static void doNothing() {
    }
}
