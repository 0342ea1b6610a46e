/*
 * Provides overloads that narrow a byte, int, long or short to its low eight bits and pass the
 * result to UnsignedByte.of.
 */
package unnamed;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.SinceKotlin;
import kotlin.WasExperimental;
import kotlin.internal.InlineOnly;

public final class ByteConversionsKt {
   @SinceKotlin(version = "1.5")
   @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
   @InlineOnly
   public static final byte toByte(byte value) {
      return UnsignedByte.of(value);
   }

   @SinceKotlin(version = "1.5")
   @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
   @InlineOnly
   public static final byte toByte(int value) {
      return UnsignedByte.of((byte) value);
   }

   @SinceKotlin(version = "1.5")
   @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
   @InlineOnly
   public static final byte toByte(long value) {
      // The long is cut to int and then to byte, so only the low eight bits survive; 300 becomes
      // 44.
      return UnsignedByte.of((byte) (int) value);
   }

   @SinceKotlin(version = "1.5")
   @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
   @InlineOnly
   public static final byte toByte(short value) {
      return UnsignedByte.of((byte) value);
   }
}
