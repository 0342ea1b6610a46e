/*
 * Defines the seeker contract that maps playback time to byte positions and back. Its defaults
 * fill in one method of each pair from the other.
 */
package unnamed;

/** ExoPlayer's SeekMap under the decompiled code's name. */
public final class SeekMap {
    private SeekMap() {
    }

    /**
     * The mp3 seeker: where to seek for a time, and the time at a byte position. A seeker gives either
     * {@link #isSeekable} or {@link #hasSeekTable}, and either {@link #getTimeUs} or {@link #bytesToTimeUs}.
     */
    public interface Seekable {
        default boolean hasSeekTable() {
            return false;
        }

        default boolean isSeekable() {
            // Without an override, a seeker is seekable exactly when it has a seek table.
            return hasSeekTable();
        }

        long getDurationUs();

        SeekTable.Result getSeekPoints(long timeUs);

        default long getTimeUs(long position) {
            // getTimeUs and bytesToTimeUs each default to the other, so an implementation
            // overrides at least one of them.
            return bytesToTimeUs(position);
        }

        default long bytesToTimeUs(long bytes) {
            return getTimeUs(bytes);
        }
    }
}
