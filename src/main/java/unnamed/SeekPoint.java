/*
 * An immutable pair of a time in microseconds and the byte position that playback seeks to for
 * that time.
 */
package unnamed;

/** ExoPlayer's SeekPoint under the decompiled code's name: a time and the byte position to seek to for it. */
public final class SeekPoint {
    public final long timeUs;
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
