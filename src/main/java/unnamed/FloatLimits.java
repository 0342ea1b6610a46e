/*
 * Exposes float limits, NaN, the infinities and the size constants both as static fields and
 * through getters on one INSTANCE built in the static initializer. The getters return the Float
 * class constants directly, not these fields.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.SinceKotlin;

public final class FloatLimits {
    /**
     * 1.4E-45F is the smallest positive subnormal float, equal to Float.MIN_VALUE, not the most
     * negative float.
     */
    public static final float MIN_VALUE = 1.4E-45F;
    public static final int SIZE_BYTES = 4;
    public static final float NaN = Float.NaN;
    /**
     * 4 bytes of 8 bits each gives the 32 here.
     */
    public static final int SIZE_BITS = 32;
    public static final float MAX_VALUE = 3.4028235E38F;
    public static final float NEGATIVE_INFINITY = Float.NEGATIVE_INFINITY;
    public static final float POSITIVE_INFINITY = Float.POSITIVE_INFINITY;
    @NonNull
    public static final FloatLimits INSTANCE;

    public final float getNegativeInfinity() {
        return Float.NEGATIVE_INFINITY;
    }

    public final float getNaN() {
        return Float.NaN;
    }

    public final float getPositiveInfinity() {
        return Float.POSITIVE_INFINITY;
    }

    public final float getMaxValue() {
        return Float.MAX_VALUE;
    }

    public final float getMinValue() {
        return Float.MIN_VALUE;
    }

    static {
        // Runs once when the class loads, so INSTANCE is set before any static access to it
        // returns.
        FloatLimits instance = new FloatLimits();
        INSTANCE = instance;
    }

    // Empty holders that carry the version annotation of the constants.
    @SinceKotlin(
            version = "1.4"
    )
    public static void minValueAnnotations() {
    }

    /**
     * Like the other empty methods below, it has no body and no effect when called.
     */
    @SinceKotlin(
            version = "1.4"
    )
    public static void maxValueAnnotations() {
    }

    @SinceKotlin(
            version = "1.4"
    )
    public static void positiveInfinityAnnotations() {
    }

    @SinceKotlin(
            version = "1.4"
    )
    public static void negativeInfinityAnnotations() {
    }

    @SinceKotlin(
            version = "1.4"
    )
    public static void nanAnnotations() {
    }

    @SinceKotlin(
            version = "1.4"
    )
    public static void sizeBytesAnnotations() {
    }

    @SinceKotlin(
            version = "1.4"
    )
    public static void sizeBitsAnnotations() {
    }
}
