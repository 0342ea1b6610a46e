/*
 * The fields are mutable, so one instance can be refilled on each lookup.
 */
package unnamed;

/** The decompiled code's name for ExoPlayer's Timeline.Period: an entry's index and key. */
public final class PairResult {
    public int index;
    public Object value;
}
