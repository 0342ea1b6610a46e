/*
 * A source of one float, which getFloatValue reads at its current state.
 */
package unnamed;

/** The decompiled code's name for lottie's FloatKeyframeAnimation as DrawUtils reads it: the current value. */
public interface KeyframeValue {
    float getFloatValue();
}
