/*
 * Runs a block while holding the monitor of a given lock object and returns the block's value. If
 * the block throws, the throwable is saved, the monitor is released, and the throwable is rethrown
 * unchanged.
 */
package unnamed;

import kotlin.internal.InlineOnly;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public class LockHelper extends HelperBase {
   @InlineOnly
   public static final <R> R synchronizedOn(Object lock, Function0<? extends R> block) {
      try {
         // Throws before locking when the lock or the block is null.
         Intrinsics.checkNotNullParameter(lock, "lock");
         Intrinsics.checkNotNullParameter(block, "block");
         Object monitor = lock;
         Throwable failure;
         failed: {
            Object value;
            synchronized (monitor) {
               try {
                  try {
                     value = block.invoke();
                  } catch (Throwable thrown) {
                     // The block's throwable is saved, not thrown, so that it leaves the
                     // synchronized region first and is rethrown after endFinally.
                     failure = thrown;
                     FinallyMarker.beginFinally(1);
                     break failed;
                  }
                  FinallyMarker.beginFinally(1);
               } catch (Throwable thrown) {
                  // A throwable from the bookkeeping inside the lock is replaced by
                  // IllegalMonitorStateException.
                  throw new IllegalMonitorStateException();
               }
            }
            FinallyMarker.endFinally(1);
            return (R) value;
         }
         FinallyMarker.endFinally(1);
         throw failure;
      } catch (Throwable undeclared) {
         // sneakyThrow itself throws, so the outer throw is never reached; checked throwables pass
         // through without being declared.
         throw sneakyThrow(undeclared);
      }
   }

   // Rethrows a checked throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the throwable escapes with its own type.
      throw (T) thrown;
   }
}
