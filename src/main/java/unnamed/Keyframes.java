/*
 * Gives its keyframes and builds the lottie animation object that evaluates them, with V as the
 * keyframe type and O as the output type.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** The decompiled code's name for lottie's AnimatableValue: keyframes and the animation that evaluates them. */
public interface Keyframes<V, O> {
    List<Keyframe<V>> getKeyframes();

    boolean isEmpty();

    BaseKeyframeAnimation<V, O> createValueEvaluator();
}
