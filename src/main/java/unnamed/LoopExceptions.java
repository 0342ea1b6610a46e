/*
 * Builds a FileSystemLoopException with the given message without throwing it.
 */
package unnamed;

import java.nio.file.FileSystemLoopException;

public final class LoopExceptions {
   public static FileSystemLoopException loopException(String message) {
      return new FileSystemLoopException(message);
   }
}
