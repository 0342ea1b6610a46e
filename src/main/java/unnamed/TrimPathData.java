/*
 * A read-only view of a trim path as stored in a lottie composition: its name, hidden flag, trim
 * mode, and the animatable start, end and offset values.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

/** The decompiled code's name for lottie's ShapeTrimPath: a trim path's settings in a composition. */
public interface TrimPathData {
    String getName();

    boolean isHidden();

    TrimPathType getType();

    AnimatableFloatValue getStart();

    AnimatableFloatValue getEnd();

    AnimatableFloatValue getOffset();

    /**
     * The two modes lottie offers for applying one trim to several paths.
     */
    enum TrimPathType {
        SIMULTANEOUSLY, INDIVIDUALLY
    }
}
