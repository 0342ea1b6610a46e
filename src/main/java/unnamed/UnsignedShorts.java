package unnamed;

import kotlin.WasExperimental;

/**
 * Static utility for interpreting {@code short} values as unsigned.
 */
public final class UnsignedShorts {

	/**
	 * Returns the value of the given {@code short} bits as an unsigned {@code char}.
	 */
	@SinceVersion(version = "1.5")
	@WasExperimental(markerClass = UnsignedTypesMarker.class)
	@InlineOnlyHint
	public static final char toUnsignedChar(short value) {
		return (char) (value & 0xffff);
	}
}
