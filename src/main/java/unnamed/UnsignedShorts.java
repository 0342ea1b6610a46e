package unnamed;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.SinceKotlin;
import kotlin.WasExperimental;
import kotlin.internal.InlineOnly;

/**
 * Static utility for interpreting {@code short} values as unsigned.
 */
public final class UnsignedShorts {

	/**
	 * Returns the value of the given {@code short} bits as an unsigned {@code char}.
	 */
	@SinceKotlin(version = "1.5")
	@WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
	@InlineOnly
	public static final char toUnsignedChar(short value) {
		return (char) (value & 0xffff);
	}
}
