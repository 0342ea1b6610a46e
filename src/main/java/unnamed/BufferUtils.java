/*
 * Static numeric helpers: clamping, timestamp scaling that avoids overflow where it can, and a
 * floor binary search over sorted long arrays.
 */
package unnamed;

import android.os.Build;

import java.util.Arrays;

/** ExoPlayer's Util under the decompiled code's names (the parts used here). */
public final class BufferUtils {
    /**
     * Read once, when the class is initialised.
     */
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    private BufferUtils() {
    }

    public static int clamp(int value, int min, int max) {
        // When min is greater than max the result is min: clamp(5, 10, 3) gives max(10, 3), which
        // is 10.
        return Math.max(min, Math.min(value, max));
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static long constrainValue(long value, long min, long max) {
        return clamp(value, min, max);
    }

    /** timestamp * multiplier / divisor without overflowing where it can be avoided. */
    public static long scaleLargeTimestamp(long timestamp, long multiplier, long divisor) {
        // When divisor is an exact multiple of multiplier, the code divides first: timestamp 3000
        // with 1000 and 1000000 gives 3000 / 1000, which is 3.
        if (divisor >= multiplier && divisor % multiplier == 0) {
            return timestamp / (divisor / multiplier);
        } else if (divisor < multiplier && multiplier % divisor == 0) {
            return timestamp * (multiplier / divisor);
        }
        // Neither divides the other, so the ratio is taken as a double; results past 2^53 lose
        // precision.
        return (long) (timestamp * ((double) multiplier / divisor));
    }

    /**
     * The index of the largest element not above the value (or below it, when not inclusive); -1 when there is none
     * unless stayInBounds, which gives 0.
     */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        // The array must be sorted ascending, or the result is undefined.
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            // A miss returns -(insertion point) - 1, so this gives insertion point - 1, the last
            // element below value: [10, 20, 30] with 25 gives -3 and then 1.
            index = -(index + 2);
        } else {
            // Moves back to the first of several equal elements.
            while (index > 0 && array[index - 1] == value) {
                index--;
            }
            if (!inclusive) {
                // With [10, 20, 20, 30] and value 20 this gives 0 when not inclusive; the loop
                // below gives 2 when inclusive.
                index--;
            } else {
                while (index + 1 < array.length && array[index + 1] == value) {
                    index++;
                }
            }
        }
        return stayInBounds ? Math.max(0, index) : index;
    }
}
