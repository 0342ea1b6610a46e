/*
 * A mutable holder for a count and a total, which a Sequence fills in for one window.
 */
package unnamed;

/** The decompiled code's name for ExoPlayer's Timeline.Window: the entries one window spans. */
public final class Span {
    public int count;
    public int total;
}
