package unnamed;

import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** lottie's IntegerKeyframeAnimation under the decompiled code's name. */
public class IntegerEvaluator extends IntegerKeyframeAnimation {
    public IntegerEvaluator(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }
}
