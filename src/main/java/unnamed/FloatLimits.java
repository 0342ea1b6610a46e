package unnamed;

import androidx.annotation.NonNull;

public final class FloatLimits {
    public static final float MIN_VALUE = 1.4E-45F;
    public static final int SIZE_BYTES = 4;
    public static final float NaN = Float.NaN;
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
        FloatLimits instance = new FloatLimits();
        INSTANCE = instance;
    }

    // Empty holders that carry the version annotation of the constants.
    @SinceVersion(
            version = "1.4"
    )
    public static void minValueAnnotations() {
    }

    @SinceVersion(
            version = "1.4"
    )
    public static void maxValueAnnotations() {
    }

    @SinceVersion(
            version = "1.4"
    )
    public static void positiveInfinityAnnotations() {
    }

    @SinceVersion(
            version = "1.4"
    )
    public static void negativeInfinityAnnotations() {
    }

    @SinceVersion(
            version = "1.4"
    )
    public static void nanAnnotations() {
    }

    @SinceVersion(
            version = "1.4"
    )
    public static void sizeBytesAnnotations() {
    }

    @SinceVersion(
            version = "1.4"
    )
    public static void sizeBitsAnnotations() {
    }
}
