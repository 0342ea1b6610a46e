package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import com.bytedance.component.sdk.annotation.FloatRange;

public class PathLengthUtils {
    public static final PointF LAST_POINT = new PointF();

    public static PointF add(PointF a, PointF b) {
        return new PointF(a.x + b.x, a.y + b.y);
    }

    // This function is to clamp a value between a minimum and maximum range.
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    // This function is to check if a value falls within a specified range inclusive of both ends.
    public static boolean inRange(float value, float min, float max) {
        return value >= min && value <= max;
    }

    public static void buildPath(PathData data, Path output) {
        output.reset();

        PointF start = data.getStartPoint();
        output.moveTo(start.x, start.y);

        LAST_POINT.set(start.x, start.y);

        for (int i = 0; i < data.getSegments().size(); i++) {
            PathSegment segment = (PathSegment) data.getSegments().get(i);

            PointF cp1 = segment.getControlPoint1();
            PointF cp2 = segment.getControlPoint2();
            PointF endPoint = segment.getEndPoint();

            if (cp1.equals(LAST_POINT) && cp2.equals(endPoint)) {
                output.lineTo(endPoint.x, endPoint.y);
            } else {
                output.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, endPoint.x, endPoint.y);
            }

            LAST_POINT.set(endPoint.x, endPoint.y);
        }

        if (data.isClosed()) {
            output.close();
        }
    }

    // This function is responsible for clamping a float value between a minimum and maximum value.
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int floorMod(int x, int y) {
        return x - y * floorDiv(x, y);
    }

    // This function is to convert two integer numbers, start and end, into a linearly interpolated value based on a specified fraction.
    public static int lerp(int start, int end, @FloatRange(from = 0.0D, to = 1.0D) float lerp) {
        return (int) (start + lerp * (end - start));
    }

    public static int floorMod(float x, float y) {
        return floorMod((int) x, (int) y);
    }

    // This function is to perform linear interpolation between a start and end value based on a specified fraction value.
    public static float lerp(float start, float end, @FloatRange(from = 0.0D, to = 1.0D) float lerp) {
        return start + lerp * (end - start);
    }

    public static int floorDiv(int x, int y) {
        int quotient = x / y;
        if (((x ^ y) >= 0) || (x % y == 0)) {
            return quotient;
        } else {
            // if the signs are different and modulo not zero, round down
            return quotient - 1;
        }
    }
}
