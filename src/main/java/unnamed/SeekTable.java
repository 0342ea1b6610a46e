/*
 * Holds the result of a seek lookup as two points, one on each side of the requested time.
 */
package unnamed;

/** The decompiled code's name for ExoPlayer's SeekMap.SeekPoints: one or two points to seek to for a time. */
public final class SeekTable {
    private SeekTable() {
    }

    public static class Result {
        public final SeekPoint first;
        public final SeekPoint second;

        public Result(SeekPoint point) {
            // A single point is stored as both first and second, which marks an exact hit rather
            // than two neighbours.
            this(point, point);
        }

        public Result(SeekPoint first, SeekPoint second) {
            this.first = first;
            this.second = second;
        }
    }
}
