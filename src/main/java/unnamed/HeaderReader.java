/*
 * Reads from data at position and moves position forward by each byte read; callers must leave
 * enough bytes, since reading past the end throws.
 */
package unnamed;

/** The decompiled code's name for ExoPlayer's ParsableByteArray: reads big-endian values from a byte array. */
public final class HeaderReader {
    public final byte[] data;
    public int position;

    public HeaderReader(byte[] data) {
        this.data = data;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readInt() {
        // Big-endian: the bytes 00 00 01 00 give 256.
        return readUnsignedByte() << 24 | readUnsignedByte() << 16 | readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readUnsignedIntToInt() {
        int value = readInt();
        // A set top bit, as in the bytes 80 00 00 00, reads as negative and is refused.
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }
}
