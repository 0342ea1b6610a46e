/*
 * Plain int counters that the decoding thread bumps directly; a reader on another thread calls
 * ensureUpdated first and then reads the fields.
 */
package unnamed;

/** ExoPlayer's DecoderCounters under the decompiled code's name: a decoder's counts, read across threads. */
public final class DecoderCounters {
    public int decoderInitCount;
    public int decoderReleaseCount;
    public int renderedOutputBufferCount;
    public int skippedOutputBufferCount;
    public int droppedBufferCount;

    /** Makes the counts written on the decoding thread visible to the caller. */
    public synchronized void ensureUpdated() {
    }
}
