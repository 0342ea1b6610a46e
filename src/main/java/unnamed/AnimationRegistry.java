/*
 * One method through which a keyframe animation is handed to the layer that keeps it.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

/** The decompiled code's name for lottie's layer role of keeping a content's animations (BaseLayer.addAnimation). */
public interface AnimationRegistry {
    void registerAnimation(BaseKeyframeAnimation<?, ?> animation);
}
