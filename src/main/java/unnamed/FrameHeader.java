/*
 * Mutable fields filled in by whoever parses a frame header; all of them start at 0.
 */
package unnamed;

/** The decompiled code's name for ExoPlayer's MpegAudioHeader: the facts of one MPEG audio frame header. */
public final class FrameHeader {
    public int frameSize;
    public int bitrate;
    public int sampleRate;
    public int samplesPerFrame;
}
