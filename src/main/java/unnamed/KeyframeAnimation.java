/*
 * Holds fixed start and end values and an optional easing. getValue(float) eases the progress and
 * hands both ends to the subclass's getValue, which does the actual mixing.
 */
package unnamed;

import android.view.animation.Interpolator;

/** A value animated from a start to an end value; subclasses give the value at a progress between them. */
public abstract class KeyframeAnimation<T> {
    public final T startValue;
    public final T endValue;
    public final Interpolator interpolator;

    public KeyframeAnimation(T startValue, T endValue) {
        // A null interpolator means progress is used as given, that is, linearly.
        this(startValue, endValue, null);
    }

    public KeyframeAnimation(T startValue, T endValue, Interpolator interpolator) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
    }

    public abstract T getValue(T startValue, T endValue, float progress);

    /** The value at a progress from 0 to 1, passed through the interpolator when there is one. */
    public T getValue(float progress) {
        // Android's AccelerateInterpolator turns 0.5 into 0.25 before the subclass sees it, and an
        // overshooting interpolator can hand over values outside 0 to 1.
        return getValue(startValue, endValue, interpolator == null ? progress : interpolator.getInterpolation(progress));
    }
}
