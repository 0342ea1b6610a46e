/*
 * Holds only the first sample's timestamp in microseconds, fixed at construction.
 */
package unnamed;

/** ExoPlayer's TimestampAdjuster under the decompiled code's name: the offset that moves a stream's timestamps to the player's. */
public final class TimestampAdjuster {
    public final long firstSampleTimestampUs;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }
}
