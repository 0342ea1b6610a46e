package unnamed;

import java.util.List;

public class IntegerAnimator extends AnimatorBase<Integer, Integer> {
    public IntegerAnimator(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createValueEvaluator() {
        return new IntegerEvaluator(keyframes);
    }
}
