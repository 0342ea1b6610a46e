/*
 * Converts a trim's percentage start and end, and its offset in degrees, into fractions: 25, 75
 * and 90 become 0.25, 0.75 and 0.25.
 */
package unnamed;

import android.graphics.Path;

/** Applies a trim path's start, end and offset to a path, as {@link DrawUtils#applyTrim} does. */
public final class PathUtils {
    private PathUtils() {
    }

    public static void apply(Path path, AnimatedPropertyGroup trimPath) {
        // A null or hidden trim leaves the path unchanged.
        if (trimPath != null && !trimPath.isHidden()) {
            DrawUtils.applyTrimPath(path, trimPath.getStart().getValue() / 100.0F,
                    trimPath.getEnd().getValue() / 100.0F, trimPath.getOffset().getValue() / 360.0F);
        }
    }
}
