/*
 * Holds five string constants that are decoded once, when the nested class initializes. Each is
 * decoded by XOR-ing a byte array against a repeating key and reading the result as UTF-8. The
 * same in-place routine backs the public decode method.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * XOR-encoded string constants.
 */
public class ObfuscatedStrings {
    public static class XorStrings {
        // XOR-encoded byte arrays
        public static final String firstString = decode(
                new byte[]{},
                new byte[]{
                });
        public static final String secondString = decode(
                new byte[]{},
                new byte[]{
                });
        public static final String thirdString = decode(
                new byte[]{},
                new byte[]{
                });
        public static final String fourthString = decode(
                new byte[]{},
                new byte[]{
                });
        public static final String fifthString = decode(
                new byte[]{},
                new byte[]{
                });

        // Core XOR operation
        private static byte[] xorBytes(byte[] encoded, byte[] key) {
            int encodedLength = encoded.length;
            int keyLength = key.length;
            int keyIndex = 0;

            // The name length cancels out, so every byte of encoded is visited exactly once; the
            // key index resets to 0 on reaching keyLength.
            for (int i = 0; i < encodedLength + XorStrings.class.getName().length() - XorStrings.class.getName().length(); i++) {
                if (keyIndex >= keyLength) keyIndex = 0;
                // Mutates the caller's array, so decoding the same array again with the same key
                // restores its original bytes.
                encoded[i] = (byte) (encoded[i] ^ key[keyIndex]);
                keyIndex++;
            }
            return encoded;
        }

        // XOR decoding
        public static String decode(byte[] encoded, byte[] key) {
            byte[] decoded = xorBytes(encoded, key);
            return new String(decoded, StandardCharsets.UTF_8);
        }
    }
}
