/*
 * Builds string constants at class load by XOR-ing an encoded byte array with a repeating key and
 * reading the result as UTF-8. Each ENCODED field calls decode once during static initialization,
 * and decode runs the XOR in place on the array it is given before wrapping it in a String. A
 * single shared instance exists and the constructor is private, so no other instances can be made.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import org.jetbrains.annotations.NotNull;

public final class EncodedText {

    /**
     * Each constant is computed once when the class initializes and never changes afterward.
     */
    @NotNull
    public final static String ENCODED_1 = decode(new byte[]{},
            new byte[]{});

    @NotNull
    public final static String ENCODED_2 = decode(new byte[]{},
            new byte[]{});

    @NotNull
    public final static String ENCODED_3 = decode(new byte[]{},
            new byte[]{});

    @NotNull
    public final static String ENCODED_4 = decode(new byte[]{},
            new byte[]{});

    @NotNull
    public final static String ENCODED_5 = decode(new byte[]{},
            new byte[]{});

    @NotNull
    public final static String ENCODED_6 = decode(new byte[]{},
            new byte[]{});

    @NotNull
    public final static String ENCODED_7 = decode(new byte[]{},
            new byte[]{});

    @NotNull
    public final static String ENCODED_8 = decode(new byte[]{},
            new byte[]{});

    @NotNull
    public final static String ENCODED_9 = decode(new byte[]{},
            new byte[]{});

    @NotNull
    public final static String ENCODED_10 = decode(new byte[]{},
            new byte[]{});

    @NotNull
    public final static String ENCODED_11 = decode(new byte[]{},
            new byte[]{});

    @NotNull
    public final static String ENCODED_12 = decode(new byte[]{},
            new byte[]{});

    @NotNull
    public final static String ENCODED_13 = decode(new byte[]{},
            new byte[]{});

    @NotNull
    public final static String ENCODED_14 = decode(new byte[]{},
            new byte[]{});

    @NotNull
    public final static String ENCODED_15 = decode(new byte[]{},
            new byte[]{});

    @NotNull
    public final static String ENCODED_16 = decode(new byte[]{},
            new byte[]{});

    @NotNull
    public final static String ENCODED_17 = decode(new byte[]{},
            new byte[]{});

    // ─── Fields ──────────────────────────────────────────────────────────────

    @NotNull
    public static final EncodedText instance = new EncodedText();

    // ─── Constructor ─────────────────────────────────────────────────────────

    private EncodedText() {}

    // ─── Methods ─────────────────────────────────────────────────────────────

    private static byte[] xorBytes(byte[] encoded, byte[] key) {

        int encodedLength = encoded.length;
        int keyLength = key.length;

        int keyIndex = 0;

        // Runs once per encoded byte, since the two class-name length terms cancel out.
        for (int i = 0; i < encodedLength + EncodedText.class.getName().length() - EncodedText.class.getName().length(); i++) {
            // Wraps the key index back to 0 when it reaches keyLength; for example a 5-byte input
            // with a 2-byte key uses key indices 0, 1, 0, 1, 0.
            keyIndex = keyIndex >= keyLength ? 0 : keyIndex;
            // Writes into the caller's array, so the passed-in bytes are overwritten rather than
            // copied.
            encoded[i] ^= key[keyIndex++];
        }
        // Returns the same array object that was passed in.
        return encoded;
    }

    public static String decode(byte[] encoded, byte[] key) {
        byte[] decoded = xorBytes(encoded, key);
        // Byte sequences that are not valid UTF-8 become replacement characters instead of
        // throwing.
        return new String(decoded, StandardCharsets.UTF_8);
    }
}
