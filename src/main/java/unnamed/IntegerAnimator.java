/*
 * Adapts keyframes to Lottie: createValueEvaluator wraps the inherited keyframes in an
 * IntegerKeyframeAnimation.
 */
package unnamed;

import java.util.List;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;

public class IntegerAnimator extends AnimatorBase<Integer, Integer> {
    public IntegerAnimator(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createValueEvaluator() {
        // Each call builds a new animation over the same keyframes.
        return new IntegerKeyframeAnimation(keyframes);
    }
}
