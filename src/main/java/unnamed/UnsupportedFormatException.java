/*
 * A checked exception raised for an audio input format that a processor cannot take. For example,
 * the arguments 44100, 2, 2 give the message "Unhandled format: 44100 Hz, 2 channels in encoding
 * 2".
 */
package unnamed;

/** ExoPlayer's AudioProcessor.UnhandledFormatException under the decompiled code's name. */
public final class UnsupportedFormatException extends Exception {
    public UnsupportedFormatException(int sampleRate, int channelCount, int encoding) {
        super("Unhandled format: " + sampleRate + " Hz, " + channelCount + " channels in encoding " + encoding);
    }
}
