/*
 * Compresses indexed pixels with GIF's variable-width LZW and frames the output for a GIF file.
 * encode writes the minimum code size byte, then codes packed least significant bit first through
 * bitBuffer and bitCount. writeByte collects the bytes into sub-blocks of at most 255, each
 * preceded by its length, and a final 0 ends the data. codeSize and nextCode are shared between
 * encode and emit.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/** Writes a GIF frame's indexed pixels as GIF image data: the LZW minimum code size, LZW codes in sub-blocks, a 0 block. */
public final class LzwEncoder {
    private static final int MAX_CODES = 4096;
    private final int width;
    private final int height;
    private final byte[] pixels;
    private final int initCodeSize;
    private final ByteArrayOutputStream block = new ByteArrayOutputStream();
    private OutputStream out;
    private int bitBuffer;
    private int bitCount;
    private int codeSize;
    private int nextCode;

    public LzwEncoder(int width, int height, byte[] pixels, int colorDepth) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
        // GIF needs a minimum code size of at least 2, so 1-bit images still use 2.
        this.initCodeSize = Math.max(2, colorDepth);
    }

    public void encode(OutputStream os) throws IOException {
        out = os;
        out.write(initCodeSize);
        // With 8-bit colour the clear code is 256 and the end code 257; the first free code is
        // 258, and codes start 9 bits wide.
        int clearCode = 1 << initCodeSize;
        int endCode = clearCode + 1;
        Map<Integer, Integer> table = new HashMap<>();
        codeSize = initCodeSize + 1;
        nextCode = endCode + 1;
        emit(clearCode);
        int prefix = -1;
        // Pixels beyond width × height are ignored; with no pixels at all, only the clear code and
        // the end code are written.
        int count = Math.min(pixels.length, width * height);
        for (int i = 0; i < count; i++) {
            int pixel = pixels[i] & 0xFF;
            if (prefix < 0) {
                prefix = pixel;
                continue;
            }
            // The key packs the current string's code above the next pixel, so code 300 followed
            // by pixel 7 gives 300 << 8 | 7.
            Integer code = table.get(prefix << 8 | pixel);
            if (code != null) {
                prefix = code;
                continue;
            }
            // The longest known string is written before its one-pixel extension joins the table,
            // which matches the order in which a decoder builds its own table.
            emit(prefix);
            if (nextCode < MAX_CODES) {
                table.put(prefix << 8 | pixel, nextCode++);
            } else {
                // Once all 4096 codes are used, a clear code written at the current 12-bit width
                // restarts the table and the code width at their initial values.
                write(clearCode);
                table.clear();
                codeSize = initCodeSize + 1;
                nextCode = endCode + 1;
            }
            prefix = pixel;
        }
        if (prefix >= 0) {
            emit(prefix);
        }
        emit(endCode);
        // Leftover bits are padded out to a whole byte.
        if (bitCount > 0) {
            writeByte(bitBuffer & 0xFF);
        }
        flushBlock();
        out.write(0);
    }

    /** Writes a code, then widens the codes once the next code would not fit (as a decoder does). */
    private void emit(int code) throws IOException {
        write(code);
        // With 9-bit codes, once nextCode passes 511 the following codes are written 10 bits wide;
        // the width stops at 12.
        if (nextCode > (1 << codeSize) - 1 && codeSize < 12) {
            codeSize++;
        }
    }

    private void write(int code) throws IOException {
        bitBuffer |= code << bitCount;
        bitCount += codeSize;
        while (bitCount >= 8) {
            writeByte(bitBuffer & 0xFF);
            bitBuffer >>>= 8;
            bitCount -= 8;
        }
    }

    private void writeByte(int value) throws IOException {
        block.write(value);
        if (block.size() == 255) {
            flushBlock();
        }
    }

    private void flushBlock() throws IOException {
        if (block.size() > 0) {
            out.write(block.size());
            block.writeTo(out);
            block.reset();
        }
    }
}
