/*
 * A read-only view of a trim path's animated start, end and offset, typed as Object, plus whether
 * the trim path is hidden.
 */
package unnamed;

/** The decompiled code's name for lottie's TrimPathContent as DrawUtils reads it: its animations and hidden flag. */
public interface TrimPath {
    boolean isHidden();

    Object getStart();

    Object getEnd();

    Object getOffset();
}
