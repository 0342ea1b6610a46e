/*
 * A cubic Bézier piece with two control points and an end point; it starts wherever the path
 * currently stands.
 */
package unnamed;

import android.graphics.PointF;

/** The decompiled code's name for lottie's CubicCurveData: one cubic segment of a {@link PathData}. */
public interface PathSegment {
    PointF getControlPoint1();

    PointF getControlPoint2();

    PointF getEndPoint();
}
