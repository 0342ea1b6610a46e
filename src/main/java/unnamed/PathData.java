/*
 * A path outline: begin at the start point, follow each segment, and close back to the start when
 * isClosed answers true.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

/** The decompiled code's name for lottie's ShapeData: a start point, its cubic segments ({@link PathSegment}) and whether it closes. */
public interface PathData {
    PointF getStartPoint();

    List<?> getSegments();

    boolean isClosed();
}
