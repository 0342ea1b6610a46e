package unnamed;

import kotlin.SinceKotlin;
import kotlin.WasExperimental;

public final class ByteConversionsKt {
   @SinceKotlin(version = "1.5")
   @WasExperimental(markerClass = ExperimentalMarker.class)
   @ApiStabilityMarker
   public static final byte toByte(byte value) {
      return UnsignedByte.of(value);
   }

   @SinceKotlin(version = "1.5")
   @WasExperimental(markerClass = ExperimentalMarker.class)
   @ApiStabilityMarker
   public static final byte toByte(int value) {
      return UnsignedByte.of((byte) value);
   }

   @SinceKotlin(version = "1.5")
   @WasExperimental(markerClass = ExperimentalMarker.class)
   @ApiStabilityMarker
   public static final byte toByte(long value) {
      return UnsignedByte.of((byte) (int) value);
   }

   @SinceKotlin(version = "1.5")
   @WasExperimental(markerClass = ExperimentalMarker.class)
   @ApiStabilityMarker
   public static final byte toByte(short value) {
      return UnsignedByte.of((byte) value);
   }
}
