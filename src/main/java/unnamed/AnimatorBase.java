/*
 * Holds an ordered list of keyframes for a value of type V and reports whether it animates at all.
 * The single-value constructor wraps the value in a one-keyframe immutable list. The list
 * constructor stores the list it is given as is, so callers share it.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import com.airbnb.lottie.value.Keyframe;

public abstract class AnimatorBase<V, O> implements Keyframes<V, O> {
    public final List<Keyframe<V>> keyframes;

    public AnimatorBase(V value) {
        this(Collections.singletonList(new Keyframe<>(value)));
    }

    public AnimatorBase(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List<Keyframe<V>> getKeyframes() {
        return this.keyframes;
    }

    @Override
    public boolean isEmpty() {
        // Counts as empty with no keyframes, or with exactly one keyframe that reports itself
        // static. Any list of two or more is never empty.
        return this.keyframes.isEmpty() || this.keyframes.size() == 1 && this.keyframes.get(0).isStatic();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if(!this.keyframes.isEmpty()) {
            sb.append("values=").append(Arrays.toString(this.keyframes.toArray()));
        }

        return sb.toString();
    }
}
