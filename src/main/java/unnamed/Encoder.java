package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Defines the interface for encoding a single object.
 */
public interface Encoder {
  /**
   * Encodes the given object.
   *
   * @param context The context the object is encoded with.
   * @param object The object to encode.
   * @param type The type of the object.
   * @param flags Encoding flags.
   */
  void encode(FilterContext context, Object object, Type type, int flags) throws IOException;
}
