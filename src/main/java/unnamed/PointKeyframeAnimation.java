/*
 * Animates a PointF between a start and end point by passing x and y each through lerp with the
 * same progress.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class PointKeyframeAnimation extends KeyframeAnimation<PointF> {
    public final PointF tempPoint = new PointF();

    public PointKeyframeAnimation(PointF startValue, PointF endValue) {
        super(startValue, endValue);
    }

    public PointKeyframeAnimation(PointF startValue, PointF endValue, Interpolator interpolator) {
        super(startValue, endValue, interpolator);
    }

    @Override
    public PointF getValue(PointF startValue, PointF endValue, float progress) {
        // The same tempPoint instance is returned on every call, so a caller holding a result sees
        // it overwritten by the next getValue.
        this.tempPoint.set(PathLengthUtils.lerp(startValue.x, endValue.x, progress),
                PathLengthUtils.lerp(startValue.y, endValue.y, progress));
        return this.tempPoint;
    }
}
