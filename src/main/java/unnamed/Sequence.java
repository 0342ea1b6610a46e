/*
 * An abstract base that subclasses implement to describe an ordered set of numbered entries.
 * Callers pass in Span and PairResult objects for a position to be filled. They walk between
 * entries with the index methods, where the boolean arguments choose the direction.
 */
package unnamed;

/** The decompiled code's name for ExoPlayer's Timeline: numbered entries with neighbours. */
public abstract class Sequence {
    public abstract boolean isEmpty();

    public abstract Span fillSpan(int position, Span span, boolean forward, long generation);

    public abstract PairResult collectPair(int position, PairResult result, boolean forward);

    public abstract int findPair(Object value);

    public abstract int findNext(int position, int constraint, boolean direction);

    public abstract int findPrevious(int position, int constraint, boolean direction);

    public abstract int firstIndex(boolean direction);

    public abstract int lastIndex(boolean direction);
}
