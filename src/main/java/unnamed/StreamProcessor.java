/*
 * The contract for one stage in an audio chain. A stage is configured with an input format, then
 * fed buffers and drained in turn until it reports finished. flush drops data in progress, and
 * reset returns the stage to its unconfigured state.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** ExoPlayer's AudioProcessor under the decompiled code's name: takes audio input and gives processed output. */
public interface StreamProcessor {
    /**
     * One shared direct buffer of capacity 0 in native byte order, used to report "no output"
     * without allocating.
     */
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    /**
     * Throws UnsupportedFormatException when the given sample rate, channel count and encoding
     * cannot be handled.
     */
    boolean configure(int sampleRate, int channelCount, int encoding) throws UnsupportedFormatException;

    boolean isActive();

    int getOutputChannels();

    int getBytesPerSample();

    int getOutputSampleRate();

    void processInput(ByteBuffer buffer);

    void finish();

    ByteBuffer takeOutputBuffer();

    boolean isFinished();

    void flush();

    void reset();
}
