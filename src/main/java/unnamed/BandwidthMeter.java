/*
 * An interface for a source of bandwidth estimates, plus a listener that receives samples.
 */
package unnamed;

/** ExoPlayer's BandwidthMeter under the decompiled code's name: an estimate of the available bandwidth. */
public interface BandwidthMeter {
    /** The estimate in bits per second. */
    long getBitrateEstimate();

    interface EventListener {
        void onBandwidthSample(int elapsedMs, long bytes, long bitrate);
    }
}
