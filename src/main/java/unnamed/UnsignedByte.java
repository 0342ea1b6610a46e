/*
 * Returns its argument unchanged, because an unsigned byte shares the signed byte's bit pattern;
 * for example, -1 stands for 255.
 */
package unnamed;

/** kotlin.UByte's constructor as the decompiled code calls it: the unsigned byte is held in the same bits. */
public final class UnsignedByte {
    private UnsignedByte() {
    }

    public static byte of(byte value) {
        return value;
    }
}
