/*
 * Builds a fixed 3-3-2 bit palette and maps a colour to the nearest entry by rounding each
 * component on its own.
 */
package unnamed;

/**
 * The GIF encoder's colour reduction: a fixed palette of 256 colours (8 levels of the first two components, 4 of the
 * third, in the pixels' own component order), each pixel mapped to its nearest palette entry.
 */
public final class ColorQuantizer {
    private final byte[] colorTable = new byte[256 * 3];

    public ColorQuantizer(byte[] pixels, int length, int sampleFactor) {
        for (int index = 0; index < 256; index++) {
            // Bits 7 to 5 of the index give the first component, bits 4 to 2 the second and bits 1
            // to 0 the third; step 3 of 7 becomes 3 * 255 / 7, which is 109.
            colorTable[index * 3] = (byte) level(index >> 5 & 7, 7);
            colorTable[index * 3 + 1] = (byte) level(index >> 2 & 7, 7);
            colorTable[index * 3 + 2] = (byte) level(index & 3, 3);
        }
    }

    private static int level(int step, int steps) {
        return step * 255 / steps;
    }

    /** The palette: three bytes an entry. */
    public byte[] getColorTable() {
        return colorTable;
    }

    /** The palette entry nearest to the colour (components 0..255, in the pixels' order). */
    public int getIndex(int first, int second, int third) {
        // For (200, 200, 200): the first two components give (1400 + 127) / 255, which is 5; the
        // third gives (600 + 127) / 255, which is 2; the index is 160 | 20 | 2, which is 182.
        return nearest(first, 7) << 5 | nearest(second, 7) << 2 | nearest(third, 3);
    }

    private static int nearest(int value, int steps) {
        // Adding 127 makes the division round to the nearest step instead of down.
        return (value * steps + 127) / 255;
    }
}
